/*
 * Derives an AES SecretKeySpec from the key_aes string resource. It repeats the string, following
 * each copy with a fixed separator character, until there are at least 16 characters, then keeps
 * the last 16.
 */
package app.util;

import android.text.TextUtils;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesKeys {

    public static SecretKey deriveAesKey(AppController controller) throws NoSuchAlgorithmException, InvalidKeySpecException {
        String keyAes = controller.getString(R.string.key_aes);
        if (!TextUtils.isEmpty(keyAes)) {
            String padding = "";
            char padLet = (char) 20;
            padding = padding + keyAes + padLet;
            // A 3-character key adds 4 characters per round, giving 4, 8, 12, 16 and no trim; a
            // 5-character key gives 6, 12, 18, and the trim below keeps the last 16 of the 18.
            if (padding.length() < 16) {
                while (padding.length() < 16) {
                    padding = padding + keyAes + padLet;
                }
            }
            if (padding.length() > 16) {
                padding = padding.substring(padding.length() - 16, padding.length());
            }
            keyAes = padding;
        } else {
            keyAes = null;
        }
        byte[] keyBytes = keyAes.getBytes();
        SecretKey key = new SecretKeySpec(keyBytes, "AES");
        return key;
    }
}
