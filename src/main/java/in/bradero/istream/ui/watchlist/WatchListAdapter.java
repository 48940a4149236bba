/*
 * Feeds a RecyclerView from the list in videos, which other code replaces before calling
 * notifyDataSetChanged. Each row is inflated from row_watchlist_item, then bound with the video's
 * title, its thumbnail loaded through Picasso, and a click listener carrying the video id.
 */
package in.bradero.istream.ui.watchlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import navigation.VideoClickListener;

import common.ImageTransform;

import in.bradero.istream.R;
import in.bradero.istream.models.HomeModel;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class WatchListAdapter extends RecyclerView.Adapter {


    public final Context context;
    /**
     * Raw list; each element must be a HomeModel.Video or the cast in onBindViewHolder throws.
     */
    public final ArrayList videos;

    public WatchListAdapter(FragmentActivity context) {

        this.context = context;
        videos = new ArrayList();
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new SearchRowViewHolder(
                LayoutInflater.from(context).
                        inflate(R.layout.row_watchlist_item, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchRowViewHolder rowViewHolder = (SearchRowViewHolder) holder;
        HomeModel.Video search = (HomeModel.Video) videos.get(position);
        rowViewHolder.textTitle.setText(search.title);
        RequestCreator request = Picasso.get().load(search.thumbnail);
        request.transform(new ImageTransform(5));
        request.into(rowViewHolder.imageVideo, null);

        Bundle args = new Bundle();
        args.putString("VIDEO_ID", search.id);

        // A new listener is set on every bind, so a recycled row always opens the video now shown
        // in it.
        rowViewHolder.itemView.setOnClickListener(new VideoClickListener(args));
    }


    public static class SearchRowViewHolder extends RecyclerView.ViewHolder {




        @BindView(R.id.imageVideo)
        ImageView imageVideo;
        @BindView(R.id.textTitle)
        TextView textTitle;
        public SearchRowViewHolder(View itemView) {
            super(itemView);
            // Fills imageVideo and textTitle from itemView; both must exist before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }

    }


}
