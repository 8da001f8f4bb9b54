/*
 * Generates AES keys inside the Android Keystore. Construction checks once whether the device has
 * StrongBox and loads the keystore. createKey then builds a 256-bit AES/CBC/PKCS7 spec for both
 * encryption and decryption under the given alias, asks for StrongBox backing when that check
 * passed, and generates the key.
 */
package com.cisco.android.common.storage.encryption

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class KeyManager(context: Context) {

    /**
     * Computed once per instance; below API 28 the StrongBox feature is not queried, so the value
     * stays false there.
     */
    private val hasStrongBox = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)
    } else false

    private val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
        load(null)
    }

    fun createKey(keyAlias: String): SecretKey {
        val keyGenParameterSpec = KeyGenParameterSpec
            .Builder(keyAlias, KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setKeySize(256)
            .apply {
                // Back the key with StrongBox when the device has it
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    setIsStrongBoxBacked(hasStrongBox)
                }
            }

        // Naming the AndroidKeyStore provider makes the key get generated and kept in the keystore
        // under its alias rather than in app memory.
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(keyGenParameterSpec.build())

        return keyGenerator.generateKey()
    }

    companion object {

        private var sharedInstance: KeyManager? = null

    }

}
