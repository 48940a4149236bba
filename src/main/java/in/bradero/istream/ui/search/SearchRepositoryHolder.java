/*
 * Wraps the ApiService used for search calls and declares an empty listener interface.
 */
package in.bradero.istream.ui.search;

import data.ApiService;

public final class SearchRepositoryHolder {
	public interface SearchRetryListener {
	}

	public final ApiService repository;

	public SearchRepositoryHolder(ApiService repository) {
		this.repository = repository;
	}
}
