package in.bradero.istream.ui.select_language;

import android.util.Log;
import android.widget.Toast;

import in.bradero.istream.models.Language;

import java.util.ArrayList;

import languagecontract.SelectLanguageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the language list reply: success swaps the list into activity and adapter; an error
 * status, a null body or failure hides loading and shows a toast.
 */
public final class LoadLanguagesCallback implements Callback<ArrayList<Language>> {
	public final SelectLanguageRepositoryHolder.LoadLanguagesContract callback;

	public LoadLanguagesCallback(LoadLanguagesListener callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(Call<ArrayList<Language>> call, Response<ArrayList<Language>> response) {
		// Handled only when this equals 200; any other status or a null body shows the error toast.
		if (response.raw().code() == 200) {
			ArrayList<Language> languages = response.body();
			if (languages != null) {
				SelectLanguageActivityPresenter presenter = ((LoadLanguagesListener) callback).presenter;
				SelectLanguageView v = presenter.view;
				if (v != null) {
					((SelectLanguageActivity) v).languages = languages;
					// Activity and adapter must hold the same list, because saveLanguage indexes
					// the activity's list by a position picked in the adapter.
					SelectLanguageAdapter adapter = ((SelectLanguageActivity) presenter.view).adapter;
					adapter.languages = languages;
					adapter.notifyDataSetChanged();

					((SelectLanguageActivity) presenter.view).showLoading(false);
				}
				return;
			}
		}
		// A non-200 status or a null body is treated like a failure.
		SelectLanguageActivityPresenter presenter = ((LoadLanguagesListener) callback).presenter;
		SelectLanguageView v = presenter.view;
		if (v != null) {
			SelectLanguageActivity activity = ((SelectLanguageActivity) v);
			activity.showLoading(false);
			Toast.makeText(activity, "Error loading data", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Call<ArrayList<Language>> call, Throwable t) {
		Log.e("ERR", String.valueOf(t.getMessage()));
		SelectLanguageActivityPresenter presenter = ((LoadLanguagesListener) callback).presenter;
		SelectLanguageView v = presenter.view;
		// No UI work once the presenter's view is null after destroy.
		if (v != null) {
			((SelectLanguageActivity) v).showLoading(false);
			Toast.makeText(((SelectLanguageActivity) v), "Error loading data", Toast.LENGTH_SHORT).show();
		}
	}
}
