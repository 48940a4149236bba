// Stand-in for the Cashfree PG SDK's network.ApiClient (the SDK is not served). It sends the request for
// real (a form POST through OkHttp), but never to the payment gateway: the scheme and host of the URL it
// is given are replaced by the payment host set in the system property "cashfree.host" (for example
// http://127.0.0.1:8089/, a local server). Without that setting nothing is sent and the error callback
// gets "Payment host not set". Replies come back on the main thread: a 2xx body goes to the success
// callback, anything else (or a network failure) to the error callback.
package network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import app.callbacks.ErrorCallback;
import app.callbacks.SuccessCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiClient {
    public static final String HOST_PROPERTY = "cashfree.host";

    private static ApiClient instance;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The given gateway URL moved to the configured payment host, or null when none is set. */
    public static String resolve(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        HttpUrl base = host == null ? null : HttpUrl.parse(host);
        HttpUrl target = HttpUrl.parse(url);
        if (base == null || target == null) {
            return null;
        }
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public void sendRequest(String url, Map<String, String> headers, Map<String, String> body,
                            final SuccessCallback successCallback, final ErrorCallback errorCallback) {
        final Handler main = new Handler(Looper.getMainLooper());
        String target = resolve(url);
        if (target == null) {
            main.post(() -> errorCallback.onError("Payment host not set"));
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : body.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request.Builder request = new Request.Builder().url(target).post(form.build());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> errorCallback.onError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String text = response.body() == null ? "" : response.body().string();
                final int code = response.code();
                response.close();
                if (response.isSuccessful()) {
                    main.post(() -> successCallback.onSuccess(text));
                } else {
                    main.post(() -> errorCallback.onError("HTTP " + code));
                }
            }
        });
    }
}
