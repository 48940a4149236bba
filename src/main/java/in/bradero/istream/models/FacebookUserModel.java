/*
 * Plain holder for a Facebook user's email, id and name.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

@Keep
public class FacebookUserModel {
    public String email;
    public String id;
    public String name;
}
