/*
 * RecyclerView adapter that lists languages by name and shows a check mark only on the selected
 * row. It shares selectedPosition with LanguageRowClickListener, which updates it on tap. The load
 * callback replaces languages and then calls notifyDataSetChanged.
 */
package in.bradero.istream.ui.select_language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.bradero.istream.R;
import in.bradero.istream.models.Language;

import java.util.ArrayList;

import app.listeners.CallbackDispatcher;

public final class SelectLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final Context context;
	/**
	 * Holds the CallbackDispatcher from the constructor. LanguageRowClickListener reads its target
	 * activity.
	 */
	public final LanguageItemListener listener;

	/**
	 * The value -1 means nothing is selected; any other value is the index of the tapped row.
	 */
	public int selectedPosition = -1;

	/**
	 * This field is not final because the load callback swaps in the fetched list.
	 */
	public ArrayList<Language> languages;

	public class LanguagesViewHolder extends RecyclerView.ViewHolder {
		// the adapter this holder belongs to
		final SelectLanguageAdapter adapter = SelectLanguageAdapter.this;

		@BindView(R.id.textName)
		TextView textName;

		@BindView(R.id.checkImageView)
		ImageView checkImageView;

		public LanguagesViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}

	public interface LanguageItemListener {
	}

	public SelectLanguageAdapter(Context context, ArrayList<Language> languages, CallbackDispatcher listener) {
		this.context = context;
		this.listener = listener;
		this.languages = languages;
	}

	@Override
	public int getItemCount() {
		return this.languages.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(this.context).inflate(R.layout.row_language, parent, false);
		return new LanguagesViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		LanguagesViewHolder holder = (LanguagesViewHolder) viewHolder;
		Language language = this.languages.get(position);

		holder.textName.setText(language.name);
		// The visibility is set on every bind because rows are recycled. For example, with
		// selectedPosition 3, row 3 shows the mark and a recycled holder bound to row 0 hides it.
		holder.checkImageView.setVisibility((holder.adapter.selectedPosition == -1 || holder.adapter.selectedPosition != position) ? View.GONE : View.VISIBLE);
		// The listener captures the position at bind time, so only a rebind updates which row it
		// selects.
		holder.itemView.setOnClickListener(new LanguageRowClickListener(holder, position));
	}
}
