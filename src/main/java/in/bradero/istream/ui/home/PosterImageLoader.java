package in.bradero.istream.ui.home;

import android.widget.ImageView;

import in.bradero.istream.models.HighlightModelItem;
import in.bradero.istream.models.HomeModel;

import java.util.List;

import w6.s_2;

import y6.d_2;

/**
 * Loads the image for carousel page i into v: kind 0 reads HighlightModelItem posters, any other
 * kind HomeModel.Video thumbnails.
 */
public final class PosterImageLoader implements d_2 {

    public final List items;
    public final int kind;

    public PosterImageLoader(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void a(ImageView v, int i) {
        switch (this.kind) {
            case 0: {
                int firstPage = HomeAdapter.HomeHighlightedViewHolder.FIRST_PAGE;
                s_2.d().e(((HighlightModelItem) this.items.get(i)).getPoster()).a(v, null);
                break;
            }

            default: {
                int firstPage = HomeAdapter.HomeTopViewHolder.FIRST_PAGE;
                s_2.d().e(((HomeModel.Video) this.items.get(i)).thumbnail).a(v, null);
            }
        }

    }

}
