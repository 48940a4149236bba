/*
 * Shows the videos of a shared LiveModel as grid rows. onCreateViewHolder inflates
 * row_playlist_video and binds its views, and onBindViewHolder fills each row with the video's
 * image and name and a click listener that opens its details. The adapter reads liveModel.videos
 * directly, so whoever changes that list must call notifyDataSetChanged afterwards, as
 * VideosCallback does.
 */
package in.bradero.istream.ui.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ImageTransform;

import in.bradero.istream.R;
import in.bradero.istream.models.LiveModel;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same object the fragment holds, so VideosCallback's in-place refill of its
     * videos list is visible here.
     */
    public final LiveModel liveModel;
    public final Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemPosition) {
        // Every holder comes from onCreateViewHolder as a VideoViewHolder, so this cast holds for
        // every row.
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        LiveModel.LiveVideoModel video = liveModel.videos.get(itemPosition);
        // A null or empty URL skips the image request; the view drops the previous row's image and
        // its pending load.
        if (video.imageUrl != null && video.imageUrl.length() > 0) {
            // Picasso ties the request to the ImageView, so a recycled row's earlier load is
            // replaced by this one.
            RequestCreator request = Picasso.get().load(video.imageUrl);
            request.transform(new ImageTransform(5));
            request.into(holder.videoImage, null);
        } else {
            Picasso.get().cancelRequest(holder.videoImage);
            holder.videoImage.setImageDrawable(null);
        }
        holder.textVideoName.setText(video.name);
        // A new listener is made on each bind and captures this row's video, so a recycled view
        // opens the video it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(new VideoClickListener(video));
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageVideo)
        ImageView videoImage;
        @BindView(R.id.textTitle)
        TextView textVideoName;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_playlist_video, parent, false);
        return new VideoViewHolder(view);
    }

    public LiveAdapter(FragmentActivity context, LiveModel liveModel) {
        this.context = context;
        this.liveModel = liveModel;
    }

    @Override
    public final int getItemCount() {
        // The row count follows liveModel.videos exactly, so the grid stays empty until the first
        // response fills the list.
        return liveModel.videos.size() > 0 ? liveModel.videos.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports the same view type, so onCreateViewHolder ignores viewType and
        // any holder can be reused for any row.
        return 2;
    }
}
