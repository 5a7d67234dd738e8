package com.jalrezo.masterapp.utils

import android.util.Log
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES (ECB, PKCS#5 padding) over the payloads of the devices' characteristics. The key length picks
 * AES-128 (SmartRef, 16 bytes) or AES-256 (EasyDens 2, four times the 8-byte serial). Answers null
 * when the data or key does not fit.
 */
object CryptoUtil {
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    fun encrypt(data: ByteArray, key: ByteArray): ByteArray? = run(Cipher.ENCRYPT_MODE, data, key)

    fun decrypt(data: ByteArray, key: ByteArray): ByteArray? = run(Cipher.DECRYPT_MODE, data, key)

    private fun run(mode: Int, data: ByteArray, key: ByteArray): ByteArray? = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(mode, SecretKeySpec(key, "AES"))
        cipher.doFinal(data)
    } catch (e: Exception) {
        Log.v("LOG_BLE", "CryptoUtil failed: $e")
        null
    }
}
