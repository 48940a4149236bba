/*
 * Holds the ApiService used to load and save languages, and declares empty contract types that the
 * listener classes implement.
 */
package in.bradero.istream.ui.select_language;

import data.ApiService;

public final class SelectLanguageRepositoryHolder {
	public final ApiService repository;

	public SelectLanguageRepositoryHolder(ApiService repository) {
		this.repository = repository;
	}

	public interface SaveLanguageContract {
	}

	public interface LoadLanguagesContract {
	}
}
