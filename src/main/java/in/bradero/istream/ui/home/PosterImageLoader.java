/*
 * Feeds carousel pages their images: HomeAdapter passes kind 0 with its highlights and kind 1 with
 * its featured videos. Picasso loads and sets each image asynchronously, and no completion
 * callback is given. The list is read when a page is requested, so it must still hold that
 * position then.
 */
package in.bradero.istream.ui.home;

import android.widget.ImageView;

import in.bradero.istream.models.HighlightModelItem;
import in.bradero.istream.models.HomeModel;

import java.util.List;

import com.squareup.picasso.Picasso;

import com.synnapps.carouselview.ImageListener;

/**
 * Loads the image for carousel page position into imageView: kind 0 reads HighlightModelItem posters, any other
 * kind HomeModel.Video thumbnails.
 */
public final class PosterImageLoader implements ImageListener {

    public final List items;
    public final int kind;

    public PosterImageLoader(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void setImageForPosition(int position, ImageView imageView) {
        switch (this.kind) {
            case 0: {
                Picasso.get().load(((HighlightModelItem) this.items.get(position)).getPoster()).into(imageView, null);
                break;
            }

            default: {
                Picasso.get().load(((HomeModel.Video) this.items.get(position)).thumbnail).into(imageView, null);
            }
        }

    }

}
