/*
 * Holds the ApiService used for the TV login request and declares the empty marker type for the
 * callback's context.
 */
package in.bradero.istream.ui.tv_login;

import data.ApiService;

public final class TvLoginModule {

    public final ApiService service;

    public TvLoginModule(ApiService service) {
        this.service = service;
    }

    public interface TvLoginHolderContract {}
}
