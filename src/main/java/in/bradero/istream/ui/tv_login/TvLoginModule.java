package in.bradero.istream.ui.tv_login;

import data.OrderGateway;

/**
 * Holds the gateway the presenter uses to request the login code.
 */
public final class TvLoginModule {

    public final OrderGateway service;

    public TvLoginModule(OrderGateway service) {
        this.service = service;
    }

    /**
     * Marker type for the context a TvLoginCallback carries.
     */
    public interface TvLoginHolderContract {}
}
