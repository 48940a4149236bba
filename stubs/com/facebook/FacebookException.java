// Stand-in for Facebook Login (com.facebook:facebook-login), which can't be had here.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
