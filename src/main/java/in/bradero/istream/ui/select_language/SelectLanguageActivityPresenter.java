/*
 * Lifecycle observer that starts the language load when the activity is created. It sets its view
 * reference to null on destroy, so callbacks that arrive later skip UI work.
 */
package in.bradero.istream.ui.select_language;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import languagecontract.SelectLanguageView;

public class SelectLanguageActivityPresenter implements LifecycleObserver {
	public SelectLanguageView view;
	public final SelectLanguageRepositoryHolder repository;

	public SelectLanguageActivityPresenter(SelectLanguageActivity view, SelectLanguageRepositoryHolder repository) {
		this.view = view;
		this.repository = repository;
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public void onCreate() {
		if (this.view != null) {
			((SelectLanguageActivity) this.view).showLoading(true);
		}
		// Each callback receives this presenter through a LoadLanguagesListener and reads view
		// only when the reply arrives.
		this.repository.repository.getLanguages("AAA").enqueue(new LoadLanguagesCallback(new LoadLanguagesListener(this)));
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy() {
		this.view = null;
	}
}
