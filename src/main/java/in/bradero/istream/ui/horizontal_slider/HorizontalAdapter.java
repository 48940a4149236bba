/*
 * RecyclerView adapter for a horizontal row of video columns, each sized so that visibleItems
 * columns span the display width. Each bind sizes its column and loads the thumbnail with Picasso.
 * The title is shown through ThumbnailListener only after that load succeeds, and a
 * VideoClickListener attached on bind opens the video or playlist.
 */
package in.bradero.istream.ui.horizontal_slider;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ImageTransform;

import in.bradero.istream.R;
import in.bradero.istream.models.HomeModel;

import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class HorizontalAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<HomeModel.Video> videos;
    /**
     * Number of columns across the screen, and it may be fractional: 2.5 shows two whole columns
     * and half of a third.
     */
    public final float visibleItems;

    public HorizontalAdapter(Context context, float visibleItems, List<HomeModel.Video> videos) {
        this.context = context;
        this.videos = videos;
        this.visibleItems = visibleItems;
    }

    @Override
    public final int getItemCount() {
        // The caller's list is kept by reference, so its changes show up here once the adapter is
        // notified.
        return videos.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.column_home_video, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder creates nothing but VideoViewHolder.
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        HomeModel.Video video = videos.get(position);
        videoViewHolder.bind(video);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_VIDEO = 0;

        @BindView(R.id.imageVideo)
        ImageView videoImage;
        @BindView(R.id.textTitle)
        TextView textVideoName;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(HomeModel.Video video) {
            // Reads the display width through the context, which must be an Activity or this cast
            // fails.
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) (HorizontalAdapter.this.context)).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // For example, a 1080 px wide display with visibleItems 2.5 gives 1080 / 2.5 = 432 px
            // per column.
            int widthPixels = (int) Math.round(metrics.widthPixels / visibleItems);
            // These padding values are raw pixels, not dp.
            itemView.setPadding(8, 0, 8, 0);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(widthPixels, RecyclerView.LayoutParams.WRAP_CONTENT));

            // The title is set only by ThumbnailListener after a load succeeds. A null or empty
            // thumbnail starts no load, so this bind leaves the title unset. A recycled column first
            // drops the previous video's title, and without a thumbnail its image and pending load.
            textVideoName.setText(null);
            if (video.thumbnail != null && video.thumbnail.length() > 0) {
                RequestCreator path = Picasso.get().load(video.thumbnail);
                path.transform(new ImageTransform(5));
                // Picasso cancels any earlier request into this same image view, so a recycled
                // column shows only its latest thumbnail.
                path.into(videoImage, new ThumbnailListener(this, video));
            } else {
                Picasso.get().cancelRequest(videoImage);
                videoImage.setImageDrawable(null);
            }
            // A new listener on each bind ties the click to the video now shown, not to the
            // holder's earlier one.
            itemView.setOnClickListener(new VideoClickListener(video));
        }
    }
}
