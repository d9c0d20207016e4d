/*
 * A single JSON POST to a fixed URL, sent with the shared headers from HttpRequest.commonHeaders.
 * executeSync blocks and returns the body, and throws on a non-2xx reply. execute and enqueue run
 * the call on OkHttp's threads and post either onSuccess with the raw text or onError with an
 * HttpError to the main thread. The builder methods return this, so calls can be chained.
 */
package call;

import android.os.Handler;
import android.os.Looper;

import com.android.yzd.habit.bean.DailyCallBack;

import java.io.IOException;
import java.util.Map;

import http.HttpRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import response.HttpError;

/**
 * One POST request: a JSON body (upJson = setJson = setBody) and execute = enqueue, which runs it
 * in the background and hands the reply to the callback on the main thread.
 */
public class HttpCall {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One main-looper handler is shared by all instances to deliver callbacks on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private final String url;
    /**
     * An empty body is sent when no JSON was set, and null JSON is stored as empty.
     */
    private String body = "";

    public HttpCall(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public HttpCall upJson(String json) {
        this.body = json == null ? "" : json;
        return this;
    }

    public HttpCall setJson(String json) {
        return upJson(json);
    }

    public HttpCall setBody(String json) {
        return upJson(json);
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, body));
        // Headers are copied each time a request is built, so later changes to commonHeaders
        // affect later calls. header() replaces an earlier value of the same name.
        for (Map.Entry<String, String> header : HttpRequest.commonHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    /** Runs the request on the calling thread and returns the reply body. */
    public String executeSync() throws IOException {
        // try-with-resources closes the response on every path.
        try (Response response = client.newCall(buildRequest()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes an IOException naming the code, for example "HTTP 404".
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    public <T> void execute(final DailyCallBack<T> callback) {
        client.newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Code -1 means no HTTP response was received.
                deliverError(callback, new HttpError<>(-1, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read on the background thread, because reading it is blocking
                    // I/O and is not allowed on the main thread.
                    final String text = response.body().string();
                    if (!response.isSuccessful()) {
                        deliverError(callback, new HttpError<>(response.code(), "HTTP " + response.code(), null));
                        return;
                    }
                    // Only the body text goes to the main thread. The response itself is closed in
                    // finally.
                    mainHandler.post(() -> callback.onSuccess(text));
                } catch (IOException e) {
                    deliverError(callback, new HttpError<>(response.code(), e.getMessage(), e));
                } finally {
                    response.close();
                }
            }
        });
    }

    public <T> void enqueue(DailyCallBack<T> callback) {
        execute(callback);
    }

    private static <T> void deliverError(final DailyCallBack<T> callback, final HttpError<com.android.yzd.habit.bean.DailyResponse<T>> error) {
        mainHandler.post(() -> callback.onError(error));
    }
}
