/*
 * Runnable that is posted to the UI thread to show or hide either the loading indicator or the
 * no-results text of a SearchFragment.
 */
package in.bradero.istream.ui.search;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
	public final SearchFragment fragment;
	public final boolean visible;
	public final int mode;

	public VisibilityRunnable(SearchFragment fragment, boolean visibility, int mode) {

		this.mode = mode;
		this.fragment = fragment;
		this.visible = visibility;
	}

	@Override
	public void run() {
		// mode 0 toggles the no-results text, any other mode the loading indicator
		switch (this.mode) {
			default:
				// A visible value of true maps to VISIBLE and false maps to GONE, so a hidden view
				// takes no layout space.
				fragment.progressLoading.setVisibility(this.visible ? View.VISIBLE : View.GONE);
				return;

			case 0:
				fragment.textNoResults.setVisibility(this.visible ? View.VISIBLE : View.GONE);
				return;
		}
	}
}
