/*
 * Read-only Gson model for a highlight item. Gson fills the private fields by reflection from the
 * named keys, and the getters are the only way to read them; with no setters, instances change
 * only through deserialisation.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class HighlightModelItem {
    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private String id;

    @SerializedName("longDescription")
    private String longDescription;

    @SerializedName("poster")
    private String poster;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("title")
    private String title;

    /**
     * Explicit no-arg constructor lets Gson create instances; each getter returns null until the
     * matching key has been parsed.
     */
    public HighlightModelItem() {
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getPoster() {
        return poster;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
