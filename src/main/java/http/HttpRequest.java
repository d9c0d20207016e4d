package http;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import call.HttpCall;
import okhttp3.OkHttpClient;

/**
 * Entry of the app's own HTTP layer (on OkHttp): HttpRequest.post(url).upJson(json).execute(callback).
 * The system property "valsavan.server" (e.g. http://127.0.0.1:8080), when set, replaces the
 * scheme, host and port of every URL the code names, so requests go to that server instead.
 */
public class HttpRequest {

    public static final String SERVER_PROPERTY = "valsavan.server";

    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /** Headers sent with every request, e.g. the login token. */
    public static final Map<String, String> commonHeaders = new LinkedHashMap<>();

    public static HttpCall post(String url) {
        return new HttpCall(client, resolve(url));
    }

    public static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        String rest = path < 0 ? "" : url.substring(path);
        return server.replaceAll("/+$", "") + rest;
    }
}
