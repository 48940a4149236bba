package in.bradero.istream.ui.select_language;

import common.OrderGateway;

/**
 * Wraps the gateway the language presenter calls for both loading and saving.
 */
public final class SelectLanguageRepositoryHolder {
	public final OrderGateway repository;

	public SelectLanguageRepositoryHolder(OrderGateway repository) {
		this.repository = repository;
	}

	public interface SaveLanguageContract {
	}

	public interface LoadLanguagesContract {
	}
}
