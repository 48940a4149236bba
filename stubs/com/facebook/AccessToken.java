// Stand-in for Facebook Login (com.facebook:facebook-login), which can't be had here.
package com.facebook;

/**
 * Stand-in: the signed-in Facebook user that a run or a test gives LoginManager.setAccount. Besides
 * the user id it holds what the Graph API would tell of that user (name, email); nothing is made up.
 */
public final class AccessToken {
    private final String userId;
    public final String name;
    public final String email;

    public AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }
}
