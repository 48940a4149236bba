// Stand-in for the Facebook Graph API client (com.facebook:facebook-core), which can't be had here.
package com.facebook;

/** The answer of a Graph request: the raw JSON text. */
public final class GraphResponse {
    private final String rawResponse;

    public GraphResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }
}
