package navigation;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import in.bradero.istream.R;

/**
 * Opens the details screen for a search or watchlist row with the arguments it was made with
 * (VIDEO_ID).
 */
public final class VideoClickListener implements View.OnClickListener {
    public final Bundle args;

    public VideoClickListener(Bundle args) {
        this.args = args;
    }

    @Override
    public void onClick(View v) {
        Navigation.findNavController(v).navigate(R.id.detailsFragment, args, null);
    }
}
