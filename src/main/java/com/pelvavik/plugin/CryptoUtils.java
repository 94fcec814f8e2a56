/*
 * AES encryption, decryption and HMAC signing, all keyed from ApiConfig.SECRET, which is read on
 * each call. Security errors come back as null instead of being thrown.
 */
package com.pelvavik.plugin;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与服务端约定的编码: AES(密钥为SECRET的前16字节)加密后Base64, 签名为HmacSHA256的十六进制
 */
public class CryptoUtils {
    public static String encrypt(String text) {
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(data);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public static String decrypt(String text) {
        try {
            byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text));
            return new String(data, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    public static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // HMAC uses every byte of the secret, while the AES key keeps only the first 16.
            mac.init(new SecretKeySpec(ApiConfig.SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                // A negative byte is formatted unsigned, so -1 gives "ff"; the 32-byte digest
                // always becomes 64 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        // ECB takes no IV, so encrypt and decrypt need only the key, and equal plaintext blocks
        // give equal ciphertext.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Pads with zero bytes or truncates to exactly 16 bytes, an AES-128 key: a 10-byte secret
        // gets 6 zeros, a 20-byte one loses its last 4.
        byte[] key = Arrays.copyOf(ApiConfig.SECRET.getBytes(StandardCharsets.UTF_8), 16);
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
