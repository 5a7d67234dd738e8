/*
 * Holds the ED2's error codes: fixed enums for zero adjustment and factory reset, plus Firmware,
 * which wraps whatever result number the device answers with.
 */
package com.jalrezo.masterapp.error_codes

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R

object ED2ErrorCodes {
    enum class ZeroAdjustment(override val code: Int, private val messageResId: Int) : ErrorCodeInterface {
        timedOut(98, R.string.error_code_timed_out),
        didntReceiveAdjustmentValues(96, R.string.error_code_no_adjustment_values),
        offsetDifferenceOutOfLimit(99, R.string.error_code_offset_out_of_limit),
        wrongFormatAdjustmentResponse(97, R.string.error_code_wrong_response);

        override val message: String get() = MasterApp.context.getString(messageResId)
    }

    enum class ResetToFactory(override val code: Int, private val messageResId: Int) : ErrorCodeInterface {
        failed(1, R.string.error_code_reset_failed);

        override val message: String get() = MasterApp.context.getString(messageResId)
    }

    /**
     * The result byte the device answers a command with: 0 is success, anything else the device's
     * own error number.
     */
    class Firmware(override val code: Int) : ErrorCodeInterface {
        override val message: String
            get() = MasterApp.context.getString(R.string.error_code_device_error, code)

        companion object {
            // Stands for a missing result; -1 lies outside the 0..255 range that create returns,
            // so it never equals a real device result.
            val unknown = Firmware(-1)

            // Kotlin bytes are signed, so masking with 0xFF maps the byte into 0..255: a result
            // byte of -1 becomes 255 rather than matching unknown.
            fun create(result: Byte): Firmware = Firmware(result.toInt() and 0xFF)
        }
    }
}
