/*
 * TV login reply: a code string and an int status.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

@Keep
public class TvLoginModel {
    public String code;
    public int status;
}
