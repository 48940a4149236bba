/*
 * Passes keyboard editor actions from the search box to SearchFragment.editSearch and returns its
 * result, which tells the TextView whether the action was consumed. Only the action id is
 * forwarded.
 */
package in.bradero.istream.ui.search;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return this.fragment.editSearch(actionId);
    }

    public SearchEditorActionListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }
}
