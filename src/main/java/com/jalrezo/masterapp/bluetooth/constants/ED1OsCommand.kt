package com.jalrezo.masterapp.bluetooth.constants

/**
 * OS commands of the EasyDens 1, by the first payload byte of a command frame and of its reply.
 * SET_MODE (1), SET_TEMPERATURE_UNIT (3) and ZERO_ADJUSTMENT (9) are the bytes EasyDens1Service
 * writes.
 */
enum class ED1OsCommand(val value: Byte) {
    SET_MODE(1),
    SET_TEMPERATURE_UNIT(3),
    ZERO_ADJUSTMENT(9),
    GET_SERIAL_NUMBER(17),
    GET_FIRMWARE_VERSION(18);

    companion object {
        fun getCommand(value: Byte): ED1OsCommand? = entries.firstOrNull { it.value == value }
    }
}
