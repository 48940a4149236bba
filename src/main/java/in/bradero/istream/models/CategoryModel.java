/*
 * Gson model for a list of categories, each with an int id and a name.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CategoryModel {
    /**
     * Created empty, so the list is non-null even when the JSON has no categories key.
     */
    @SerializedName("categories")
    public final List<Category> categoryList = new ArrayList<>();

    public static class Category {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
    }
}
