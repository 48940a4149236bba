/*
 * Binds the name text view of one search history row for ButterKnife and clears it again on
 * unbind.
 */
package in.bradero.istream.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class SearchHistoryAdapter$SearchHistoryRowViewHolder_ViewBinding implements Unbinder {
	private SearchHistoryAdapter.SearchHistoryRowViewHolder target;

	public SearchHistoryAdapter$SearchHistoryRowViewHolder_ViewBinding(SearchHistoryAdapter.SearchHistoryRowViewHolder target, View source) {
	    this.target = target;
		// findRequiredView fails if the row has no textName view, and castView fails if that view
		// is not a TextView.
		target.textName = Utils.castView(
				Utils.findRequiredView(source, R.id.textName, "field 'textName'"),
				R.id.textName, "field 'textName'", TextView.class);
	}

	@Override
	public void unbind() {
	    SearchHistoryAdapter.SearchHistoryRowViewHolder target = this.target;
	    // Because target is set to null on the first unbind, a second call throws.
	    if (target == null) throw new IllegalStateException("Bindings already cleared.");
	    this.target = null;
	    target.textName = null;
	}
}
