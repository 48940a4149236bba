/*
 * RecyclerView adapter that shows past search queries, one text row per entry of the history list.
 * It attaches a click listener to each row so that tapping the row runs that query again. The list
 * is stored as passed in, so a caller that changes it must notify the adapter itself.
 */
package in.bradero.istream.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.bradero.istream.R;

import java.util.List;

import app.listeners.CallbackDispatcher;

public final class SearchHistoryAdapter extends RecyclerView.Adapter {
	public final Context context;
	/**
	 * Holds the CallbackDispatcher from the constructor. HistoryClickListener casts it back to
	 * read its target fragment.
	 */
	public final HistoryItemListener listener;

	public final List<String> history;

	public class SearchHistoryRowViewHolder extends RecyclerView.ViewHolder {
		// the adapter this holder belongs to
		final SearchHistoryAdapter adapter = SearchHistoryAdapter.this;

		@BindView(R.id.textName)
		TextView textName;

		public SearchHistoryRowViewHolder(View itemView) {
			super(itemView);
			// Binding here fills textName before onBindViewHolder uses it.
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public int getItemCount() {
		return history.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the row to the parent itself.
		View mView = LayoutInflater.from(context).inflate(R.layout.row_search_history, parent, false);
		return new SearchHistoryRowViewHolder(mView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
		SearchHistoryRowViewHolder holder = (SearchHistoryRowViewHolder) holder1;
		String query = history.get(position);

		holder.textName.setText(query);
		// A new listener is set on every bind, so a recycled row runs the query at its current
		// position rather than the one it showed before.
		holder.itemView.setOnClickListener(new HistoryClickListener(holder, query));
	}

	public interface HistoryItemListener {
	}

	public SearchHistoryAdapter(FragmentActivity context, List<String> history, CallbackDispatcher listener) {
		this.context = context;
		this.listener = listener;
		this.history = history;
	}

}
