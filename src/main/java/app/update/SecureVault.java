/*
 * Opens the private preferences file that holds the vault's encrypted values, and supplies the AES
 * key for those values from the Android keystore, creating the key the first time it is asked for.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/** The vault's storage: preferences holding the encrypted values, and the AES key in the Android keystore. */
public final class SecureVault {
    public static final String PREFS_NAME = "board_games_engine.vault";
    public static final String KEY_ALIAS = "board_games_engine.vault.key";

    public final SharedPreferences prefs;

    public SecureVault(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The AES-GCM key under KEY_ALIAS, generated inside the keystore on first use. */
    public static synchronized SecretKey secretKey() throws GeneralSecurityException, IOException {
        // The class-wide lock keeps two first-time callers from both generating a key under the
        // same alias.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore takes no stream or password, but load must still run before any
        // alias lookup.
        keyStore.load(null);
        // Returning the stored key keeps values encrypted earlier readable.
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The key is 256-bit, usable only for encrypt and decrypt in GCM mode with no padding, and
        // generateKey stores it under the alias.
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return generator.generateKey();
    }
}
