package app.collections

import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.utils.CryptoUtil
import logging.LogRepository

/** A characteristic's payload decrypted with the instrument's key; null (and logged) when it does not fit. */
fun ByteArray.decrypt(key: ByteArray, logRepository: LogRepository): ByteArray? =
    CryptoUtil.decrypt(this, key) ?: null.also { logRepository.log("Decryption failed", LogLevel.error, "decrypt", null) }

/** A command encrypted with the instrument's key; null (and logged) when it does not fit. */
fun ByteArray.encrypt(key: ByteArray, logRepository: LogRepository): ByteArray? =
    CryptoUtil.encrypt(this, key) ?: null.also { logRepository.log("Encryption failed", LogLevel.error, "encrypt", null) }
