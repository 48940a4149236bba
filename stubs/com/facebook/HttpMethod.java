// Stand-in for the Facebook Graph API client (com.facebook:facebook-core), which can't be had here.
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
