package in.bradero.istream.ui.search;

import common.OrderGateway;

/**
 * Holds the gateway for search requests; set once, never replaced.
 */
public final class SearchRepositoryHolder {
	public interface SearchRetryListener {
	}

	public final OrderGateway repository;

	public SearchRepositoryHolder(OrderGateway repository) {
		this.repository = repository;
	}
}
