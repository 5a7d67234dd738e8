/*
 * Groups the ED1's outcome codes for zero adjustment and factory reset as ErrorCodeInterface
 * constants, each pairing a code with a string resource that is resolved whenever message is read.
 */
package com.jalrezo.masterapp.error_codes

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R

object ED1ErrorCodes {
    enum class ZeroAdjustment(override val code: Int, private val messageResId: Int) : ErrorCodeInterface {
        failed(20, R.string.error_code_zero_adjustment_failed),
        /**
         * Codes 20 and 21 show the same message.
         */
        failedUnknown(21, R.string.error_code_zero_adjustment_failed);

        override val message: String get() = MasterApp.context.getString(messageResId)
    }

    enum class ResetToFactory(override val code: Int, private val messageResId: Int) : ErrorCodeInterface {
        failed(1, R.string.error_code_reset_failed),
        timedOut(2, R.string.error_code_timed_out);

        override val message: String get() = MasterApp.context.getString(messageResId)
    }
}
