/*
 * Carries the presenter to SaveLanguageCallback, which casts its contract field back to this type.
 */
package in.bradero.istream.ui.select_language;

public final class SaveLanguageListener implements SelectLanguageRepositoryHolder.SaveLanguageContract {

	public final SelectLanguageActivityPresenter presenter;

	public SaveLanguageListener(SelectLanguageActivityPresenter presenter) {
		this.presenter = presenter;
	}
}
