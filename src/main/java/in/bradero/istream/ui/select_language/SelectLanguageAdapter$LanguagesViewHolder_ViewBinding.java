/*
 * Finds the language name text and the check mark image in a row view and assigns them to the
 * holder's fields.
 */
package in.bradero.istream.ui.select_language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.bradero.istream.R;

public class SelectLanguageAdapter$LanguagesViewHolder_ViewBinding implements Unbinder {
	public SelectLanguageAdapter$LanguagesViewHolder_ViewBinding(SelectLanguageAdapter.LanguagesViewHolder target, View source) {
		// Each lookup fails if the row has no view with that id or if the view has a different
		// type.
		target.textName = Utils.castView(
				Utils.findRequiredView(source, R.id.textName, "field 'textName'"),
				R.id.textName, "field 'textName'", TextView.class);
		target.checkImageView = Utils.castView(
				Utils.findRequiredView(source, R.id.checkImageView, "field 'checkImageView'"),
				R.id.checkImageView, "field 'checkImageView'", ImageView.class);
	}

	@Override
	public void unbind() {}
}
