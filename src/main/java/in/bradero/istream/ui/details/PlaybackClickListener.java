/*
 * Opens the playback destination for a video. On a tap it navigates to R.id.playbackActivity with
 * the stored bundle through the view's NavController, but only when the video's source is 1; any
 * other source makes the tap do nothing. Both branches act the same, so kind does not change the
 * outcome.
 */
package in.bradero.istream.ui.details;

import android.os.Bundle;
import android.view.View;

import in.bradero.istream.R;
import in.bradero.istream.models.DetailsModel;

import androidx.navigation.Navigation;

public final class PlaybackClickListener implements View.OnClickListener
{
  public final int kind;
  public final DetailsModel.ExtendedVideo video;
  public final Bundle bundle;

  @Override
  public final void onClick(View view)
  {
    switch (this.kind)
    {
      case 0:
        if (this.video.source == 1)
        {
          // findNavController throws IllegalStateException if the view is not inside a NavHost.
          Navigation.findNavController(view).navigate(R.id.playbackActivity, this.bundle, null);
        }

        break;
      default:
        if (this.video.source == 1)
        {
          Navigation.findNavController(view).navigate(R.id.playbackActivity, this.bundle, null);
        }

        break;
    }
  }

  public PlaybackClickListener(DetailsModel.ExtendedVideo videoArg, Bundle bundleArg, int kind)
  {
    this.kind = kind;
    this.video = videoArg;
    this.bundle = bundleArg;
  }
}
