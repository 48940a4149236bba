/*
 * Click handler for a video column. It finds the NavController from the clicked view and opens
 * either the playlist screen or the details screen, passing ids in a Bundle.
 */
package in.bradero.istream.ui.horizontal_slider;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import androidx.navigation.NavController;

import in.bradero.istream.R;
import in.bradero.istream.models.HomeModel;

public final class VideoClickListener implements View.OnClickListener {
    public final HomeModel.Video video;

    public VideoClickListener(HomeModel.Video video) {
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        NavController navController;
        int id;
        Bundle args;
        // Type 2 opens the playlist screen, anything else the video details
        if (video.type == 2) {
            args = new Bundle();
            args.putString("PLAYLIST_ID", video.id);
            // findNavController throws when the view is not inside a navigation host.
            navController = Navigation.findNavController(view);
            id = R.id.playlistFragment;
            navController.navigate(id, args, null);
        } else {
            args = new Bundle();
            args.putString("VIDEO_ID", video.id);
            // PLAYLIST_ID is added only when the video has a non-null, non-empty playlist_id, so
            // the details screen otherwise gets only VIDEO_ID.
            if (video.playlist_id != null && video.playlist_id.length() > 0)
                args.putString("PLAYLIST_ID", video.playlist_id);
            navController = Navigation.findNavController(view);
            id = R.id.detailsFragment;
            navController.navigate(id, args, null);
        }
    }
}
