/*
 * Opens the details screen for the video captured at bind time. It passes the video's id and
 * playlist id as the VIDEO_ID and PLAYLIST_ID arguments through the navigation controller found
 * from the clicked view.
 */
package in.bradero.istream.ui.playlist;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import in.bradero.istream.R;
import in.bradero.istream.models.HomeModel;

public final class VideoClickListener implements View.OnClickListener {
    public final HomeModel.Video video;

    public VideoClickListener(HomeModel.Video video) {
        this.video = video;
    }

    public final void follow(View v, HomeModel.Video video) {
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_ID", video.id);
        bundle.putString("PLAYLIST_ID", video.playlist_id);
        Navigation.findNavController(v).navigate(R.id.detailsFragment, bundle, null);
    }

    public void onClick(View v) {
        follow(v, video);
    }
}
