/*
 * Handles a click on one search history row. It reaches the search fragment through the owning
 * adapter's dispatcher target and runs the stored query again.
 */
package in.bradero.istream.ui.search;

import android.view.View;

import app.listeners.CallbackDispatcher;

public final class HistoryClickListener implements View.OnClickListener {
	public final String query;
	public final SearchHistoryAdapter.SearchHistoryRowViewHolder holder;

	public HistoryClickListener(SearchHistoryAdapter.SearchHistoryRowViewHolder holder, String query) {
		this.holder = holder;
		this.query = query;
	}

	@Override
	public void onClick(View v) {
		// The cast chain assumes the adapter's listener is a CallbackDispatcher whose target is a
		// SearchFragment.
		SearchFragment.performSearch((SearchFragment) ((CallbackDispatcher) holder.adapter.listener).target, query);
	}
}
