// Stand-in for the Facebook Graph API client (com.facebook:facebook-core), which can't be had here.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

/**
 * Stand-in: answers the "me" request from the signed-in user's AccessToken (the fields asked for in
 * "fields", among id, name and email), on the main thread as the SDK does. Any other path, or no
 * token, answers null.
 */
public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.callback = callback;
    }

    public void executeAsync() {
        String raw = null;
        if (accessToken != null && "me".equals(graphPath)) {
            String fields = parameters == null ? null : parameters.getString("fields");
            if (fields == null) {
                fields = "id,name";
            }
            JsonObject me = new JsonObject();
            for (String field : fields.split(",")) {
                switch (field.trim()) {
                    case "id": me.addProperty("id", accessToken.getUserId()); break;
                    case "name": me.addProperty("name", accessToken.name); break;
                    case "email": me.addProperty("email", accessToken.email); break;
                    default: break;
                }
            }
            raw = me.toString();
        }
        GraphResponse response = new GraphResponse(raw);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
    }
}
