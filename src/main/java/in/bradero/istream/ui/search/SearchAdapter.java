/*
 * Lists search results as an optional movies row followed by one row per video, both read from a
 * SearchModel the adapter creates empty. View type 1 is the movies row, a horizontal strip built
 * with HorizontalAdapter. View type 2 is a video row with a title, a thumbnail loaded through
 * Picasso with an ImageTransform, and a click listener carrying the video id. getItemViewType,
 * getItemCount and onBindViewHolder all shift positions by one when movies exist, so they must
 * change together.
 */
package in.bradero.istream.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ImageTransform;

import in.bradero.istream.R;
import in.bradero.istream.models.HomeModel;
import in.bradero.istream.models.SearchModel;
import in.bradero.istream.ui.horizontal_slider.HorizontalAdapter;

import navigation.VideoClickListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Created empty here. The methods below read its movies and videos lists live, so changes
     * appear once the adapter is notified.
     */
    public final SearchModel searchModel;

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class SearchMovieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.horizontalRecycler)
        RecyclerView horizontalRecycler;
        @BindView(R.id.textCategoryName)
        TextView textCategoryName;

        public SearchMovieViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class SearchRowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageVideo)
        ImageView imageVideo;
        @BindView(R.id.textTitle)
        TextView textTitle;

        public SearchRowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // The movies row, when there are movies, takes the first position
    @Override
    public final int getItemViewType(int i) {
        // With 2 movies and 5 videos, position 0 is type 1 and positions 1 to 5 are type 2. With
        // no movies, every position is type 2.
        return (i != 0 || this.searchModel.movies.size() <= 0) ? 2 : 1;
    }

    public SearchAdapter(FragmentActivity activity) {
        this.context = activity;
        this.searchModel = new SearchModel();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any view type other than 1 gets a video row.
        if (i == 1) {
            return new SearchMovieViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_home_cats, viewGroup, false));
        }
        return new SearchRowViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_search_videos, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 1) {
            SearchMovieViewHolder searchMovieViewHolder = (SearchMovieViewHolder) viewHolder;
            SearchModel searchModel = this.searchModel;

            // A new HorizontalAdapter over the same movies list is built on every bind.
            HorizontalAdapter horizontalAdapter = new HorizontalAdapter(this.context, 3.0f, searchModel.movies);
            searchMovieViewHolder.horizontalRecycler.setHasFixedSize(true);
            searchMovieViewHolder.horizontalRecycler.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
            searchMovieViewHolder.horizontalRecycler.setAdapter(horizontalAdapter);
            return;
        }
        // Removes the movies row's offset. With movies present, adapter position 3 maps to videos
        // index 2.
        if (this.searchModel.movies.size() > 0) {
            i--;
        }
        SearchRowViewHolder searchRowViewHolder = (SearchRowViewHolder) viewHolder;
        SearchModel searchModel2 = this.searchModel;
        HomeModel.Video video = searchModel2.videos.get(i);
        searchRowViewHolder.textTitle.setText(video.title);
        RequestCreator load = Picasso.get().load(video.thumbnail);
        load.transform(new ImageTransform(5));
        load.into(searchRowViewHolder.imageVideo, null);
        // The bundle carries only the video id, under the key VIDEO_ID.
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_ID", video.id);
        searchRowViewHolder.itemView.setOnClickListener(new VideoClickListener(bundle));
    }

    @Override
    public final int getItemCount() {
        SearchModel searchModel = this.searchModel;
        // Adds one row for the movies strip when it is non-empty. For example, 2 movies and 5
        // videos give 6 rows, while 0 movies and 5 videos give 5.
        return searchModel.movies.size() > 0 ? searchModel.videos.size() + 1 : searchModel.videos.size();
    }
}
