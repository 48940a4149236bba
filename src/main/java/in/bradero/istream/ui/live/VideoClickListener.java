/*
 * Opens the details screen for one video: a click puts the video's id under VIDEO_ID and navigates
 * to liveDetailFragment, whose onCreate reads the id back.
 */
package in.bradero.istream.ui.live;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import in.bradero.istream.R;
import in.bradero.istream.models.LiveModel;

public final class VideoClickListener implements View.OnClickListener {

    public final LiveModel.LiveVideoModel video;

    public VideoClickListener(LiveModel.LiveVideoModel videoModel) {
        video = videoModel;
    }

    @Override
    public final void onClick(View view) {
        Bundle args = new Bundle();
        args.putInt("VIDEO_ID", this.video.id);
        // findNavController searches up from the clicked view to its NavHost, so the row must sit
        // inside one.
        Navigation.findNavController(view).navigate(R.id.liveDetailFragment, args, null);
    }
}
