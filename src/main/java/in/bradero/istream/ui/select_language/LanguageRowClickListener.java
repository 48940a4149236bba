/*
 * Handles a tap on one language row. It shows that row's check mark, makes the row the adapter's
 * selection and copies the selection to the activity.
 */
package in.bradero.istream.ui.select_language;

import android.view.View;

import app.listeners.CallbackDispatcher;

public final class LanguageRowClickListener implements View.OnClickListener {
	public final SelectLanguageAdapter.LanguagesViewHolder holder;
	public final int position;

	public LanguageRowClickListener(SelectLanguageAdapter.LanguagesViewHolder holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		SelectLanguageAdapter adapter = holder.adapter;
		holder.checkImageView.setVisibility(View.VISIBLE);
		if (adapter.selectedPosition != this.position) {
			// Rebinding the old position hides its check mark. For example, moving from row 2 to
			// row 5 rebinds row 2 before selectedPosition becomes 5.
			adapter.notifyItemChanged(adapter.selectedPosition);
			adapter.selectedPosition = position;
		}
		((SelectLanguageActivity) ((CallbackDispatcher) adapter.listener).target).selectedPosition = adapter.selectedPosition;
	}
}
