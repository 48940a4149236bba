/*
 * Screen where the user picks a language from a list loaded over the network and saves it. The
 * presenter is registered as a lifecycle observer and starts the load. LanguageRowClickListener
 * writes the chosen row index into selectedPosition. The done button then sends that language's id
 * for update, or leaves the screen if no row was picked.
 */
package in.bradero.istream.ui.select_language;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.SpaceItemDecoration;

import in.bradero.istream.R;
import in.bradero.istream.models.Language;

import java.util.ArrayList;

import languagecontract.SelectLanguageView;

import app.listeners.CallbackDispatcher;

@SuppressLint("NonConstantResourceId")
public class SelectLanguageActivity extends BaseActivity implements SelectLanguageView {
	@BindView(R.id.recyclerViewLanguages)
	RecyclerView recyclerView;

	@BindView(R.id.progressBar2)
	ProgressBar progressBar;

	@BindView(R.id.doneButton)
	Button doneButton;

	public ArrayList<Language> languages = new ArrayList<>();
	/**
	 * The value -1 means no row is picked; any other value is an index into languages.
	 */
	public int selectedPosition = -1;

	public SelectLanguageActivityPresenter presenter;

	public SelectLanguageAdapter adapter;

	public void showLoading(boolean loading) {
		// Posting through runOnUiThread lets a caller on any thread toggle the loading state.
		runOnUiThread(() -> {
			setLoadingState(SelectLanguageActivity.this, loading);
		});
	}

	public static void setLoadingState(SelectLanguageActivity self, boolean loading) {
		self.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
		// The done button is disabled while loading, so a second save cannot start during a
		// request.
		self.doneButton.setEnabled(!loading);
	}

	@OnClick(R.id.doneButton)
	public void saveLanguage() {
		if (this.selectedPosition != -1) {
			int id = languages.get(this.selectedPosition).id;
			if (this.presenter.view != null) {
				((SelectLanguageActivity) this.presenter.view).showLoading(true);
			}
			// The reply comes back through SaveLanguageCallback, which hides loading and either
			// shows the message or opens MainActivity.
			this.presenter.repository.repository.updateLanguage(id).enqueue(new SaveLanguageCallback(new SaveLanguageListener(this.presenter)));
		} else {
			onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// presenter must be set before onCreate runs, because it is registered here without a null
		// check.
		getLifecycle().addObserver(this.presenter);
		setContentView(R.layout.activity_select_language);
		ButterKnife.bind(this);

		// The adapter shares the activity's languages list until the load callback replaces both
		// references with the fetched list.
		this.adapter = new SelectLanguageAdapter(this, languages, new CallbackDispatcher(this, 23));
		this.recyclerView.addItemDecoration(new SpaceItemDecoration(16));
		this.recyclerView.setAdapter(this.adapter);

	}
}
