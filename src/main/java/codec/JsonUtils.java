package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a JSON text for storage (Base64 of its UTF-8 bytes).
 */
public class JsonUtils {

    public static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
