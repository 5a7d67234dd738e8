/*
 * Holds only the success outcome, code 0, with its message read from string resources on each
 * access.
 */
package com.jalrezo.masterapp.error_codes

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R

enum class GenericErrorCodes(override val code: Int, private val messageResId: Int) : ErrorCodeInterface {
    success(0, R.string.error_code_success);

    override val message: String get() = MasterApp.context.getString(messageResId)
}
