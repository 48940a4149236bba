/*
 * Carries the presenter to LoadLanguagesCallback, which casts its contract field back to this type
 * to reach the view.
 */
package in.bradero.istream.ui.select_language;

public final class LoadLanguagesListener implements SelectLanguageRepositoryHolder.LoadLanguagesContract {
	public final SelectLanguageActivityPresenter presenter;

	public LoadLanguagesListener(SelectLanguageActivityPresenter presenter) {
		this.presenter = presenter;
	}
}
