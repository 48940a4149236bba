/*
 * Reports a failed video load: showLoadError shows a short toast and hides the loading bar, but
 * only while the presenter still has a view.
 */
package in.bradero.istream.ui.live;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import in.bradero.istream.common.ProgressToggle;

import liveview.LiveView;

public final class LoadErrorListener implements LiveComponent.LiveListener {

    public final LiveFragmentPresenter presenter;

    public LoadErrorListener(LiveFragmentPresenter liveFragmentPresenter) {
        presenter = liveFragmentPresenter;
    }

    public final void showLoadError() {
        LiveFragmentPresenter presenter = this.presenter;
        LiveView view = presenter.view;
        // After ON_DESTROY the presenter's view is null, so a late failure shows nothing.
        if (view != null) {
            Toast.makeText(((LiveFragment) view).getActivity(), "Unable to load videos", Toast.LENGTH_SHORT).show();
            Fragment fragment = (LiveFragment) presenter.view;
            // Posting through runOnUiThread lets this work whichever thread calls showLoadError.
            fragment.requireActivity().runOnUiThread(new ProgressToggle(4, fragment, false));
        }
    }
}
