/*
 * Lists the SmartRef's zero-adjustment and factory-reset outcome codes, each looking up its
 * message string resource when message is read.
 */
package com.jalrezo.masterapp.error_codes

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R

object SmartRefErrorCodes {
    /**
     * Codes 96, 98 and 99 match ED2's ZeroAdjustment codes, with the same meanings and messages.
     */
    enum class ZeroAdjustment(override val code: Int, private val messageResId: Int) : ErrorCodeInterface {
        noMeasurementsReceived(90, R.string.error_code_no_measurements),
        measuredTemperatureNotValid(91, R.string.error_code_temperature_not_valid),
        errorDuringAdjustment(93, R.string.error_code_error_during_adjustment),
        warningDuringAdjustment(94, R.string.error_code_warning_during_adjustment),
        cleanPrismWarningDuringAdjustment(95, R.string.error_code_clean_prism),
        didntReceiveAdjustmentValues(96, R.string.error_code_no_adjustment_values),
        timedOut(98, R.string.error_code_timed_out),
        timeout(98, R.string.error_code_timed_out),
        offsetDifferenceOutOfLimit(99, R.string.error_code_offset_out_of_limit);

        override val message: String get() = MasterApp.context.getString(messageResId)
    }

    enum class ResetToFactory(override val code: Int, private val messageResId: Int) : ErrorCodeInterface {
        /**
         * Reset's timeout uses 99, which in ZeroAdjustment means an offset difference out of
         * limit, so a code only has a meaning together with its enum.
         */
        timedOut(99, R.string.error_code_timed_out);

        override val message: String get() = MasterApp.context.getString(messageResId)
    }
}
