/*
 * Handles the done button by calling saveLanguage. ButterKnife's debouncing base class ignores a
 * repeated click that arrives before it resets.
 */
package in.bradero.istream.ui.select_language;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveLanguageClickListener extends DebouncingOnClickListener {
	public final SelectLanguageActivity activity;

	public SaveLanguageClickListener(SelectLanguageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doClick(android.view.View v) {
		this.activity.saveLanguage();
	}
}
