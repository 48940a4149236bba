/*
 * Looks up the list, progress bar and done button in the activity's layout and stores them in its
 * fields. It also wires the done button's click to saveLanguage.
 */
package in.bradero.istream.ui.select_language;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class SelectLanguageActivity_ViewBinding implements Unbinder {
	public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target, View source) {
		target.recyclerView = Utils.castView(
				Utils.findRequiredView(source, R.id.recyclerViewLanguages, "field 'recyclerView'"),
				R.id.recyclerViewLanguages, "field 'recyclerView'", RecyclerView.class);
		target.progressBar = Utils.castView(
				Utils.findRequiredView(source, R.id.progressBar2, "field 'progressBar'"),
				R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
		// The done view is looked up once and used both for the field and for the click listener.
		View doneView = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'saveLanguage'");
		target.doneButton = Utils.castView(
				doneView,
				R.id.doneButton, "field 'doneButton'", Button.class);
		// Clicks go through SaveLanguageClickListener, which debounces them before calling
		// saveLanguage on the activity.
		doneView.setOnClickListener(new SaveLanguageClickListener(target));
	}

	@Override
	public void unbind() {}
}
