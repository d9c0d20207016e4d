/*
 * Uploads local files on one background thread. uploadFile reads a file whole, posts it as raw
 * bytes with HttpRequest's shared client and headers, and returns the key and URL from the JSON
 * reply. Both upload methods post their outcome to the main thread through UploadCallback.
 */
package upload;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import http.HttpRequest;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads pictures to the server's picture endpoint; each reply names the key and the URL the
 * picture is served at. Results come on the main thread.
 */
public class CoverUploader {

    static final String UPLOAD_URL = "https://api.example/valsavan/app/picture/upload";

    private static final CoverUploader instance = new CoverUploader();
    /**
     * One worker runs every upload, single or list, in the order it was submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static CoverUploader getInstance() {
        return instance;
    }

    public void upload(String userId, String path, UploadCallback callback) {
        executor.execute(() -> {
            try {
                String[] result = uploadFile(userId, path);
                mainHandler.post(() -> callback.onSuccess(result[0], result[1]));
            } catch (IOException | RuntimeException e) {
                mainHandler.post(callback::onFailure);
            }
        });
    }

    public void upload(String userId, List<String> paths, UploadCallback callback) {
        executor.execute(() -> {
            List<String> keys = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            try {
                // A null list counts as empty and gives onSuccess with two empty lists. The first
                // failing file stops the loop and reports only onFailure; the keys gathered so far
                // are not reported.
                for (String path : paths == null ? Collections.<String>emptyList() : paths) {
                    String[] result = uploadFile(userId, path);
                    keys.add(result[0]);
                    urls.add(result[1]);
                }
                mainHandler.post(() -> callback.onSuccess(keys, urls));
            } catch (IOException | RuntimeException e) {
                mainHandler.post(callback::onFailure);
            }
        });
    }

    private String[] uploadFile(String userId, String path) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // The base address goes through HttpRequest.resolve, and the user id is appended as a
        // query parameter.
        String url = HttpRequest.resolve(UPLOAD_URL) + "?userId=" + userId;
        Request.Builder builder = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), bytes));
        // Copies the shared headers, which include the login token that LoginHelper puts there.
        HttpRequest.commonHeaders.forEach(builder::header);
        try (Response response = HttpRequest.client.newCall(builder.build()).execute()) {
            JSONObject reply = JSON.parseObject(response.body().string());
            JSONObject data = reply.getJSONObject("data");
            // Success needs code 200 and a data object; otherwise the server's msg becomes the
            // IOException message.
            if (reply.getIntValue("code") != 200 || data == null) {
                throw new IOException(reply.getString("msg"));
            }
            return new String[]{data.getString("key"), data.getString("url")};
        }
    }
}
