/*
 * Each call builds a new AES cipher with the fixed class key. encrypt turns UTF-8 text into Base64
 * ciphertext with no line breaks, and decrypt undoes both steps in reverse. Only strings produced
 * by encrypt with this same key decrypt back.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of short texts kept in preferences (the gesture pattern), as Base64.
 */
public class CryptoUtils {
    /**
     * Built once from the UTF-8 bytes of a constant string. Changing it makes every value stored
     * earlier undecryptable.
     */
    private static final SecretKeySpec KEY = new SecretKeySpec("valsavan-pattern".getBytes(StandardCharsets.UTF_8), "AES");

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Encryption failures become unchecked. decrypt instead lets GeneralSecurityException
            // reach its caller, for example when the stored text was altered.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, KEY);
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
