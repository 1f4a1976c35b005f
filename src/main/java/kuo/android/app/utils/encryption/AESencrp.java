/*
 * Encrypts and decrypts strings with AES, using a key derived from a pass word, and Base64 encodes
 * the result. Every call builds a new Cipher from the word, so encrypt and decrypt must be given
 * the same word.
 */
package kuo.android.app.utils.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES of the credentials kept in preferences; the key is the SHA-256 of the given word. */
public class AESencrp {
    private static Cipher cipher(int mode, String key) {
        try {
            // The 32-byte SHA-256 digest is cut to its first 16 bytes, so the key is AES-128, and
            // the same word always gives the same key.
            byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
            // PKCS5 padding rounds the output up to whole 16-byte blocks. For example, a 5-byte
            // text becomes 16 bytes, which is 24 Base64 characters.
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(k, "AES"));
            return c;
        } catch (Exception e) {
            // Every checked failure is rethrown unchecked. This includes a wrong word on decrypt,
            // which usually surfaces as a padding error.
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String key, String text) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String key, String text) {
        try {
            // NO_WRAP is used on both sides, so the text holds no line breaks.
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
