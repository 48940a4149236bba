/*
 * Handles the reply to the language update call. A 200 status with a body shows the returned
 * message. When success is 1, it also starts MainActivity in a fresh task and finishes this
 * screen, and loading is then hidden. A non-200 status, a null body or a transport failure hides
 * loading and shows a fixed error toast, provided the view is still attached.
 */
package in.bradero.istream.ui.select_language;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import in.bradero.istream.models.MessageStatusModel;
import in.bradero.istream.ui.main.MainActivity;

import languagecontract.SelectLanguageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SaveLanguageCallback implements Callback<MessageStatusModel> {
	public final SelectLanguageRepositoryHolder.SaveLanguageContract callback;

	public SaveLanguageCallback(SaveLanguageListener callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(Call<MessageStatusModel> call, Response<MessageStatusModel> response) {
		if (response.raw().code() == 200) {
			MessageStatusModel model = response.body();
			if (model != null) {
				// The presenter sets view to null on destroy, so this check skips all UI work once
				// the activity is gone.
				SelectLanguageActivityPresenter presenter = ((SaveLanguageListener) callback).presenter;
				SelectLanguageView v = presenter.view;
				if (v != null) {
					SelectLanguageActivity activity = (SelectLanguageActivity) v;
					Toast.makeText(activity, model.msg, Toast.LENGTH_SHORT).show();
					// Any other success value leaves the user on this screen with only the
					// server's message shown.
					if (model.success == 1) {
						Intent intent = new Intent(activity, MainActivity.class);
						// NEW_TASK together with CLEAR_TASK drops the existing back stack, so
						// pressing Back in MainActivity does not return here.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						activity.startActivity(intent);
						activity.finish();
					}

					((SelectLanguageActivity) presenter.view).showLoading(false);
				}
				// Returning here keeps a good reply from also reaching the error toast below.
				return;
			}
		}
		// A non-200 status or a null body gets a generic error toast instead of a returned message.
		SelectLanguageActivityPresenter presenter = ((SaveLanguageListener) callback).presenter;
		SelectLanguageView v = presenter.view;
		if (v != null) {
			SelectLanguageActivity activity = ((SelectLanguageActivity) v);
			activity.showLoading(false);
			Toast.makeText(activity, "Error updating language.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Call<MessageStatusModel> call, Throwable t) {
		// String.valueOf keeps the log call working when the throwable's message is null.
		Log.e("ERR", String.valueOf(t.getMessage()));
		SelectLanguageActivityPresenter presenter = ((SaveLanguageListener) callback).presenter;
		SelectLanguageView v = presenter.view;
		if (v != null) {
			((SelectLanguageActivity) v).showLoading(false);
			Toast.makeText(((SelectLanguageActivity) v), "Error updating language.", Toast.LENGTH_SHORT).show();
		}
	}
}
