package data;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The app's "iStream" preferences: the signed-in user and the saved search history.
 */
public class BillingGateway {
    public SharedPreferences preferences;

    public BillingGateway(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void saveUserId(String userId) {
        preferences.edit().putString("user_id_v3", userId).apply();
    }

    /** The "search_history" JSON array of queries, oldest first; empty when none or unreadable. */
    public ArrayList<String> getSearchHistory() {
        ArrayList<String> list = new ArrayList<>();
        String history = preferences.getString("search_history", "");
        if (history.length() > 0) {
            try {
                JSONArray array = new JSONArray(history);
                for (int index = 0; index < array.length(); index++) {
                    list.add(array.getString(index));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
