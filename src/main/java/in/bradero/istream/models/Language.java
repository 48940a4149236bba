/*
 * Language entry with a numeric id and a name.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

@Keep
public class Language {
    public int id;
    public String name;
}
