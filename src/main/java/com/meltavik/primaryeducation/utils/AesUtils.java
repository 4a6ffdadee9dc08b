package com.meltavik.primaryeducation.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The wire protocol's encoding, shared by the app and the backend stand-in: AES-128/CBC/PKCS5
 * with the one app key, a random IV put before the cipher text, the whole in Base64.
 * Asset files that the code decrypts are encoded the same way.
 */
public class AesUtils {

    private static final byte[] KEY = "mhxysgs-pe-aes16".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String plain) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        byte[] enc = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, 16 + enc.length);
        System.arraycopy(enc, 0, out, 16, enc.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public static String decrypt(String base64) throws Exception {
        // The MIME decoder skips line breaks, so files that end in a newline decode too.
        byte[] in = Base64.getMimeDecoder().decode(base64);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    /**
     * The decrypted data of a {status, statusInfo, data} response body; on any failure the body
     * comes back unchanged.
     */
    public static String getDecrypt(String body) {
        try {
            JsonElement data = new JsonParser().parse(body).getAsJsonObject().get("data");
            return decrypt(data.getAsString());
        } catch (Exception e) {
            e.printStackTrace();
            return body;
        }
    }

    /** Encodes an asset file's content (used to make the encrypted assets). */
    public static String encryptForAssets(String plain) throws Exception {
        return encrypt(plain);
    }

    public static String decryptForAssets(String base64) throws Exception {
        return decrypt(base64);
    }

    /** An asset file's content decrypted; on failure the content comes back unchanged. */
    public static String getDecryptForAssets(String content) {
        try {
            return decryptForAssets(content);
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }
}
