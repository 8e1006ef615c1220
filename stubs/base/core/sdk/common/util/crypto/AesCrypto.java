/* Stand-in for an internal crypto helper (renamed package base.core.sdk.common.util.crypto): AES/ECB/PKCS5 with a key
   made from the given text (SHA-256, first 16 bytes); null on failure. */
package base.core.sdk.common.util.crypto;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    public static byte[] encrypt(byte[] data, String key) { return run(Cipher.ENCRYPT_MODE, data, key); }

    public static byte[] decrypt(byte[] data, String key) { return run(Cipher.DECRYPT_MODE, data, key); }

    private static byte[] run(int mode, byte[] data, String key) {
        try {
            byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8")), 16);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(k, "AES"));
            return c.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
