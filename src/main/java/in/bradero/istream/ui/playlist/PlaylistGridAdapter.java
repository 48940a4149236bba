/*
 * Adapts the shared PlaylistModel to a grid. Position 0 is a header showing the playlist poster
 * and name, and each later position shows one video. Both holders load images with Picasso and set
 * their text only from that load's success callback. Tapping a video tile opens its details
 * screen.
 */
package in.bradero.istream.ui.playlist;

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
import in.bradero.istream.models.HomeModel;
import in.bradero.istream.models.PlaylistModel;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class PlaylistGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final PlaylistModel playlist;

    /**
     * The model is kept by reference, so changes the load callback makes to it appear after
     * notifyDataSetChanged.
     */
    public PlaylistGridAdapter(FragmentActivity context, PlaylistModel model) {
        this.playlist = model;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // An empty video list gives zero items, so the header appears only once videos exist. For
        // example, three videos give four items, and positions 1 to 3 show videos 0 to 2.
        return playlist.videos.size() > 0 ? playlist.videos.size() + 1 : 0;
    }

    // 1 is the playlist header row, 2 a video row
    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new MetaViewHolder(LayoutInflater.from(context).inflate(R.layout.row_playlist_top, parent, false));
        }
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.row_playlist_video, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out from the position again, matching getItemViewType, so each cast
        // below fits the holder created for that type.
        int viewType = position == 0 ? 1 : 2;
        PlaylistModel playlistVal = playlist;
        if(viewType == 1) {
            MetaViewHolder metaViewHolder = (MetaViewHolder) holder;
            metaViewHolder.setPosterForPlaylist(playlistVal);
        } else {
            VideoViewHolder video = (VideoViewHolder) holder;
            // The header takes position 0, so each video index is one less than its position.
            video.setVideo(playlistVal.videos.get(position - 1));
        }
    }

    public static class MetaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imagePoster)
        ImageView imagePoster;

        @BindView(R.id.textName)
        TextView textName;

        public MetaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setPosterForPlaylist(PlaylistModel playlistVal) {
            // With no poster nothing is loaded, and the header name stays unset because only
            // MetaPosterCallback writes it.
            if (playlistVal.poster == null || playlistVal.poster.length() <= 0) {
                return;
            }
            RequestCreator request = Picasso.get().load(playlistVal.poster);
            // Video thumbnails below use the same ImageTransform argument.
            request.transform(new ImageTransform(5));
            request.into(imagePoster, new MetaPosterCallback(this, playlistVal));
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageVideo)
        ImageView videoImage;

        @BindView(R.id.textTitle)
        TextView textVideoName;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setVideo(final HomeModel.Video videoVal) {
            // Without a thumbnail the title is never set, because VideoPosterCallback writes it
            // only on success; the click listener is still attached. A recycled row first drops
            // the previous video's title, and without a thumbnail its image and pending load.
            textVideoName.setText(null);
            if (videoVal.thumbnail != null && videoVal.thumbnail.length() > 0) {
                RequestCreator request = Picasso.get().load(videoVal.thumbnail);
                request.transform(new ImageTransform(5));
                request.into(videoImage, new VideoPosterCallback(this, videoVal));
            } else {
                Picasso.get().cancelRequest(videoImage);
                videoImage.setImageDrawable(null);
            }

            // A new listener is set on each bind, replacing the one for the row's previous video.
            itemView.setOnClickListener(new VideoClickListener(videoVal));
        }
    }
}
