package in.bradero.istream.models;

import androidx.annotation.Keep;

/**
 * Reply of login, social login and register: status 1 signs the user in; message explains other
 * statuses.
 */
@Keep
public class UserModel {
    public int status;
    public String user_id;
    public String name;
    public String message;
}
