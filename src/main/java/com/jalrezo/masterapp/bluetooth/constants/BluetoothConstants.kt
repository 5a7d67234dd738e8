/*
 * Holds the Bluetooth identifiers and codes for several device families: characteristic and
 * service UUIDs as strings, parsed UUID objects, command bytes, device state values, and warning
 * and error enums. The SmartRef prefix and suffix are joined with a three-digit code to build each
 * *_UUID_2 string, and DeviceControl and SerialNumbers reuse them. Warning and Error implement
 * ErrorCodeInterface: each entry gives a numeric code and a message looked up from Android string
 * resources when it is read. DCP derives the same codes from the companion bit constants rather
 * than from the enum entries, so the two sets have to be kept in step.
 */
package com.jalrezo.masterapp.bluetooth.constants

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface
import java.util.UUID

/**
 * Bluetooth communication constants.
 *
 * This object contains:
 * - Service UUIDs
 * - Characteristic UUIDs for device information, device control, measurements and serial numbers
 * - Command bytes
 * - Device state, warning and error constants
 */
object BluetoothConstants {

    /**
     * Groups the identifiers for one device family; its UUID_PREFIX and UUID_SUFFIX are also used
     * outside this object, by DeviceControl and SerialNumbers.
     */
    object SmartRef {
        // Parts of the *_UUID_2 characteristic UUIDs
        val UUID_PREFIX = "41500"
        /**
         * The suffix starts with its own hyphen, and the five-character prefix needs exactly three
         * more hex digits to fill the first eight-digit group; e.g. "41500" + "301" + suffix gives
         * "41500301-a812-11eb-bcbc-0242ac130002".
         */
        val UUID_SUFFIX = "-a812-11eb-bcbc-0242ac130002"

        // Service UUIDs
        val STR_SERIAL_NUMBERS_SERVICE_UUID = "41500000-a812-11eb-bcbc-0242ac130002"
        /**
         * The service UUIDs follow the same prefix/code/suffix pattern with codes "000" and "100",
         * but are written out in full rather than concatenated.
         */
        val STR_DEVICE_CONTROL_SERVICE_UUID = "41500100-a812-11eb-bcbc-0242ac130002"
        val BL_MODE_NAME = "SRv01 rev01 BL"

        // Measurement Characteristics
        object Measurement {
            // Refraction Index
            val REFRACTIVE_INDEX_CHAR_UUID = "00000301-0000-1000-8000-00805f9b34fb"
            /**
             * Each measurement characteristic has two forms with the same code: one in the
             * standard Bluetooth base UUID (0000xxxx-0000-1000-8000-00805f9b34fb) and one in the
             * SmartRef namespace, so 0x0301 pairs with "41500301-…".
             */
            val REFRACTIVE_INDEX_CHAR_UUID_2 = UUID_PREFIX + "301" + UUID_SUFFIX

            // Temperature
            val TEMPERATURE_CHAR_UUID = "00000302-0000-1000-8000-00805f9b34fb"
            val TEMPERATURE_CHAR_UUID_2 = UUID_PREFIX + "302" + UUID_SUFFIX

            // Zero Adjustment Index
            val ZERO_ADJUSTMENT_INDEX_CHAR_UUID = "00000305-0000-1000-8000-00805f9b34fb"
            val ZERO_ADJUSTMENT_INDEX_CHAR_UUID_2 = UUID_PREFIX + "305" + UUID_SUFFIX
        }

        // Device States
        object State {
            /**
             * The state values step by 0x10000 and leave the low 16 bits zero, so each one is a
             * whole value to compare against, not a set of flags.
             */
            val DEVICE_STATE_IDLE = 0x00000000
            val DEVICE_STATE_RUNNING_MEASUREMENT = 0x00010000
            val DEVICE_STATE_RUNNING_ADJUSTMENT = 0x00020000
            val DEVICE_STATE_RUNNING_ZERO_ADJUSTMENT = 0x00030000
            val DEVICE_STATE_STOPPING = 0x00040000
            val DEVICE_STATE_POWERING_DOWN = 0x00050000
        }

        // Device Warnings (bit flags)
        enum class Warning(val bit: Int, override val code: Int, val invalidateValues: Boolean, private val messageResId: Int) : ErrorCodeInterface {
            // The newer services' form: one entry per warning bit, its DCP code, whether it voids the values
            ambLight(1, 0x00210001, true, R.string.device_warning_amb_light),
            /**
             * Each code is 0x00210000 plus the bit, e.g. lowSample 4 gives 0x00210004, the same
             * value as DCP.DEVICE_WARNING_LOW_SMPL; invalidateValues is true only for ambLight and
             * lowSample.
             */
            prismDirty(2, 0x00210002, false, R.string.device_warning_prism_dirty),
            lowSample(4, 0x00210004, true, R.string.device_warning_low_smpl),
            algBadFit(8, 0x00210008, false, R.string.device_warning_prism_dirty),
            algNoConv(0x10, 0x00210010, false, R.string.device_warning_prism_dirty),
            tempDifference(0x20, 0x00210020, false, R.string.temperature_difference_info_sheet_description);

            /**
             * The message is read from resources through MasterApp.context on every access and is
             * never cached, so that context must be set before any message is read.
             */
            override val message: String get() = MasterApp.context.getString(messageResId)

            /**
             * These constants repeat the enum bit values, and DCP is built from them, so a changed
             * bit must be changed in both places. UNEXPECTED_TEMPERATURE_DIFFERENCE (0x20) has no
             * matching DCP entry.
             */
            companion object {
            val DEVICE_WARNING_AMB_LIGHT_BIT: Int = 1
            val DEVICE_WARNING_PRISM_DIRTY_BIT: Int = 2
            val DEVICE_WARNING_LOW_SMPL_BIT: Int = 4
            val DEVICE_WARNING_ALG_BAD_FIT_BIT: Int = 8
            val DEVICE_WARNING_ALG_NO_CONV_BIT: Int = 0x10
            val UNEXPECTED_TEMPERATURE_DIFFERENCE: Int = 0x20
            }
        }

        // Device Errors
        enum class Error(val bit: Int, private val messageResId: Int) : ErrorCodeInterface {
            // The newer services' form: one entry per device error, its DCP code 0x00100000 above it
            busy(0x00001000, R.string.device_error_busy),
            ignored(0x00002000, R.string.device_error_ignored),
            flashRead(0x00060001, R.string.device_error_flash_read),
            flashWrite(0x00060002, R.string.device_error_flash_write),
            bluetooth(0x00070000, R.string.device_error_bluetooth),
            getTemperature(0x00010001, R.string.device_error_get_temperature),
            ambLight(0x00010002, R.string.device_error_amb_light),
            lowSample(0x00010004, R.string.device_error_low_smpl),
            cryptoLength(0x00080000, R.string.device_error_crypto_length),
            invalidData(0x00090000, R.string.device_error_invalid_data);

            /**
             * The codes are whole values, not single-bit flags: busy is 0x00001000, but flashRead
             * (0x00060001) sets several bits. Adding 0x00100000 turns flashRead into 0x00160001.
             */
            override val code: Int get() = 0x00100000 + bit
            override val message: String get() = MasterApp.context.getString(messageResId)

            /**
             * Each constant here matches one entry's bit; DCP adds its 0x00100000 offset to these
             * constants, not to Error.code.
             */
            companion object {
            val DEVICE_ERROR_BUSY = 0x00001000
            val DEVICE_ERROR_IGNORED = 0x00002000
            val DEVICE_ERROR_FLASH_READ = 0x00060001
            val DEVICE_ERROR_FLASH_WRITE = 0x00060002
            val DEVICE_ERROR_BLUETOOTH = 0x00070000
            val DEVICE_ERROR_GET_TEMPERATURE = 0x00010001
            val DEVICE_ERROR_AMB_LIGHT = 0x00010002
            val DEVICE_ERROR_LOW_SMPL = 0x00010004
            val DEVICE_ERROR_CRYPTO_LENGTH = 0x00080000
            val DEVICE_ERROR_INVALID_DATA = 0x00090000
            }
        }

        // Warning and error codes in their DCP form
        object DCP {
            /**
             * All warning bits are distinct and below 0x10000, so adding them to the base gives
             * the same result as OR-ing them in; e.g. base 0x00210000 + 0x10 = 0x00210010, equal
             * to Warning.algNoConv.code.
             */
            val DEVICE_WARNING_BASE = 0x00210000
            val DEVICE_WARNING_AMB_LIGHT            = DEVICE_WARNING_BASE + Warning.DEVICE_WARNING_AMB_LIGHT_BIT
            val DEVICE_WARNING_PRISM_DIRTY          = DEVICE_WARNING_BASE + Warning.DEVICE_WARNING_PRISM_DIRTY_BIT
            val DEVICE_WARNING_LOW_SMPL             = DEVICE_WARNING_BASE + Warning.DEVICE_WARNING_LOW_SMPL_BIT
            val DEVICE_WARNING_ALG_BAD_FIT          = DEVICE_WARNING_BASE + Warning.DEVICE_WARNING_ALG_BAD_FIT_BIT
            val DEVICE_WARNING_ALG_NO_CONV          = DEVICE_WARNING_BASE + Warning.DEVICE_WARNING_ALG_NO_CONV_BIT

            /**
             * Each entry matches the corresponding Error.code; e.g. DEVICE_ERROR_BLUETOOTH is
             * 0x00100000 + 0x00070000 = 0x00170000, the same as Error.bluetooth.code.
             */
            val DEVICE_ERROR_BUSY                   = 0x00100000 + Error.DEVICE_ERROR_BUSY
            val DEVICE_ERROR_IGNORED                = 0x00100000 + Error.DEVICE_ERROR_IGNORED
            val DEVICE_ERROR_FLASH_READ             = 0x00100000 + Error.DEVICE_ERROR_FLASH_READ
            val DEVICE_ERROR_FLASH_WRITE            = 0x00100000 + Error.DEVICE_ERROR_FLASH_WRITE
            val DEVICE_ERROR_BLUETOOTH              = 0x00100000 + Error.DEVICE_ERROR_BLUETOOTH
            val DEVICE_ERROR_GET_TEMPERATURE        = 0x00100000 + Error.DEVICE_ERROR_GET_TEMPERATURE
            val DEVICE_ERROR_AMB_LIGHT              = 0x00100000 + Error.DEVICE_ERROR_AMB_LIGHT
            val DEVICE_ERROR_LOW_SMPL               = 0x00100000 + Error.DEVICE_ERROR_LOW_SMPL
            val DEVICE_ERROR_CRYPTO_LENGTH          = 0x00100000 + Error.DEVICE_ERROR_CRYPTO_LENGTH
            val DEVICE_ERROR_INVALID_DATA           = 0x00100000 + Error.DEVICE_ERROR_INVALID_DATA
        }
    }

    // Device Control Characteristics
    object DeviceControl {
        /**
         * Like the measurement UUIDs, each control characteristic has a base-UUID form (short code
         * 0x0102 here) and a _2 form built from the SmartRef prefix and suffix with the same three
         * digits.
         */
        val STR_DEVICE_CONTROL_POINT_CHAR_UUID = "00000102-0000-1000-8000-00805f9b34fb"
        val STR_DEVICE_CONTROL_POINT_CHAR_UUID_2 = SmartRef.UUID_PREFIX + "102" + SmartRef.UUID_SUFFIX

        val STR_STATUS_LED_CHAR_UUID = "00000103-0000-1000-8000-00805f9b34fb"
        val STR_STATUS_LED_CHAR_UUID_2 = SmartRef.UUID_PREFIX + "103" + SmartRef.UUID_SUFFIX

        val STR_STAND_BY_TIME_CHAR_UUID = "00000104-0000-1000-8000-00805f9b34fb"
        val STR_STAND_BY_TIME_CHAR_UUID_2 = SmartRef.UUID_PREFIX + "104" + SmartRef.UUID_SUFFIX

        val STR_DEVICE_ERROR_CHAR_UUID = "00000106-0000-1000-8000-00805f9b34fb"
        val STR_DEVICE_ERROR_CHAR_UUID_2 = SmartRef.UUID_PREFIX + "106" + SmartRef.UUID_SUFFIX

        val STR_DEVICE_WARNING_CHAR_UUID = "00000107-0000-1000-8000-00805f9b34fb"
        val STR_DEVICE_WARNING_CHAR_UUID_2 = SmartRef.UUID_PREFIX + "107" + SmartRef.UUID_SUFFIX

        val STR_DEVICE_STATE_CHAR_UUID = "00000101-0000-1000-8000-00805f9b34fb"
        val STR_DEVICE_STATE_CHAR_UUID_2 = SmartRef.UUID_PREFIX + "101" + SmartRef.UUID_SUFFIX
    }

    // Serial Numbers Characteristics
    object SerialNumbers {
        /**
         * The board serial number uses custom code "002" in both forms. The plain serial number
         * below uses the standard 0x2A25 characteristic, which has no _2 variant and equals
         * DeviceInformation.STR_SERIAL_NR_CHAR_UUID.
         */
        val STR_BOARD_SERIAL_NUMBER_CHAR_UUID = "00000002-0000-1000-8000-00805f9b34fb"
        val STR_BOARD_SERIAL_NUMBER_CHAR_UUID_2 = SmartRef.UUID_PREFIX + "002" + SmartRef.UUID_SUFFIX

        val STR_SERIAL_NUMBER_CHAR_UUID = "00002a25-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Every characteristic comes in two namespaces with the same first group 4150000N: *_UUID2
     * ends in the d278 suffix, while *_UUID ends in the same d3d9 suffix that EasyDens1 uses.
     */
    object EasyDens2 {
        val BL_MODE_NAME = "EasyUpdate"

        val STR_TEMPERATURE_CHAR_UUID2 = "41500002-d278-11eb-b8bc-0242ac130003"
        val STR_TEMPERATURE_CHAR_UUID ="41500002-d3d9-11e4-b7a4-0002a5d5c51b"

        val STR_DENSITY_CHAR_UUID2 = "41500001-d278-11eb-b8bc-0242ac130003"
        val STR_DENSITY_CHAR_UUID ="41500001-d3d9-11e4-b7a4-0002a5d5c51b"

        val STR_RPC_REQUEST_CHAR_UUID2 = "41500003-d278-11eb-b8bc-0242ac130003"
        val STR_RPC_REQUEST_CHAR_UUID ="41500003-d3d9-11e4-b7a4-0002a5d5c51b"

        val STR_RPC_REPLY_CHAR_UUID2 = "41500004-d278-11eb-b8bc-0242ac130003"
        val STR_RPC_REPLY_CHAR_UUID = "41500004-d3d9-11e4-b7a4-0002a5d5c51b"

        object CommandBytes {
            /**
             * The BYTES_* arrays are complete single- or two-byte payloads; the start command is
             * opcode 0x01 with a second byte, 0x00 for a normal measurement and 0x01 for an
             * adjustment. The arrays are shared mutable objects, so writing into one changes every
             * later send that uses it.
             */
            val BYTES_START_MEAS_NORMAL = byteArrayOf(0x01, 0x00)
            val BYTES_START_MEAS_ADJUSTMENT = byteArrayOf(0x01, 0x01)
            val BYTES_STOP_MEAS_NORMAL = byteArrayOf(0x02)
            val BYTES_CLEAR_ERROR = byteArrayOf(0x0B)
            val BYTES_POWER_OFF = byteArrayOf(0x07)
            val BYTES_GET_STATE = byteArrayOf(0x03)
            val BYTES_WATCH_DOG = byteArrayOf(0x66)
            val BYTES_SERVERE_ERROR = byteArrayOf(0x68)
            val BYTES_GET_ADJUSTMENT = byteArrayOf(0x04)
            val BYTES_SET_SERIAL_NUMBER = byteArrayOf(0x65)
            val BYTES_SET_ZERO_ADJUSTMENT = byteArrayOf(0x08)
            val BYTES_GET_ZERO_ADJUSTMENT = byteArrayOf(0x11)
            val BYTES_GET_ERROR_DETAILS = byteArrayOf(0x0C)
            val BYTES_RESET_TO_FACTORY = byteArrayOf(0x0A)
            val BYTES_GET_LED_INTENSITY = byteArrayOf(0x0F)
            val BYTES_GET_STAND_BY_TIME = byteArrayOf(0x10)

            /**
             * The BYTE_* values are single opcodes, several of them equal to the first byte of a
             * BYTES_* array (e.g. 0x04, 0x0C). All are at most 0x7F, so they fit a signed Byte
             * without toByte().
             */
            val BYTE_SET_ADJUSTMENT: Byte = 0x64
            val BYTE_GET_ADJUSTMENT: Byte = 0x04
            val BYTE_TEST_ERROR: Byte = 0x67
            val BYTE_SET_SERIAL_NUMBER: Byte = 0x65
            val BYTE_LED_INTENSITY: Byte = 0x05
            val BYTE_SET_STAND_BY_TIME: Byte = 0x09
            val BYTE_GET_STAND_BY_TIME: Byte = 0x10
            val BYTE_SET_ZERO_ADJUSTMENT: Byte = 0x08
            val BYTE_GET_ZERO_ADJUSTMENT: Byte = 0x11
            val BYTE_GET_LED_INTENSITY: Byte = 0x0F
            val BYTE_GET_ERROR_DETAILS: Byte = 0x0C
            val BYTE_RESET_TO_FACTORY: Byte = 0x0A
            val BYTE_GET_STATE: Byte = 0x03
        }
    }

    object DeviceInformation {
        /**
         * These are the standard Bluetooth Device Information short codes (0x2A24–0x2A29) plus
         * Battery Level (0x2A19), all in the base UUID.
         */
        val STR_MANUFACTURER_NAME_CHAR_UUID = "00002a29-0000-1000-8000-00805f9b34fb"
        val STR_MODEL_NR_CHAR_UUID = "00002a24-0000-1000-8000-00805f9b34fb"
        val STR_SERIAL_NR_CHAR_UUID = "00002a25-0000-1000-8000-00805f9b34fb"
        val STR_HARDWARE_REV_CHAR_UUID = "00002a27-0000-1000-8000-00805f9b34fb"
        val STR_FIRMWARE_REV_CHAR_UUID = "00002a26-0000-1000-8000-00805f9b34fb"
        val STR_SOFTWARE_REV_CHAR_UUID = "00002a28-0000-1000-8000-00805f9b34fb"
        val STR_BATTERY_CHAR_UUID = "00002a19-0000-1000-8000-00805f9b34fb"
    }

    object EasyDens1 {

        /**
         * This suffix is the same one EasyDens2 uses in its *_UUID strings.
         */
        private const val UUID_SUFFIX_CUSTOM = "-d3d9-11e4-b7a4-0002a5d5c51b"

        /**
         * Unlike the other objects, these are parsed into UUID objects, which happens when
         * EasyDens1 is first accessed; a malformed string would throw at that point rather than at
         * the call site.
         */
        val ED1_UUID_SERVICE_MEASUREMENT: UUID = UUID.fromString("41500000" + UUID_SUFFIX_CUSTOM)
        val ED1_UUID_CHARACTERISTIC_PARAMETER: UUID = UUID.fromString("41500001" + UUID_SUFFIX_CUSTOM)
        val ED1_UUID_CHARACTERISTIC_TEMPERATURE: UUID = UUID.fromString("41500002" + UUID_SUFFIX_CUSTOM)
        val ED1_UUID_CHARACTERISTIC_OS_COMMAND: UUID = UUID.fromString("41500003" + UUID_SUFFIX_CUSTOM)
        val ED1_UUID_CHARACTERISTIC_OS_REPLY: UUID = UUID.fromString("41500004" + UUID_SUFFIX_CUSTOM)
        val ED1_UUID_CHARACTERISTIC_HEARTBEAT: UUID = UUID.fromString("41500005" + UUID_SUFFIX_CUSTOM)

        /**
         * The flags sit in separate bits (0x80, 0x40, 0x20), so they can be OR-ed together. 0x80
         * needs toByte() and becomes -128 because Byte is signed.
         */
        val CONTROL_BYTE_DEFAULT: Byte = 0x00
        val CONTROL_BYTE_EXPEDITED: Byte = 0x80.toByte()
        val CONTROL_BYTE_FIRST_BLOCK: Byte = 0x40.toByte() // first
        val CONTROL_BYTE_LAST_BLOCK: Byte = 0x20.toByte()  // last
    }

}
