package com.jalrezo.masterapp.custom_views.text_views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Text field that tells its listener when the back key closes the soft keyboard, so the screen
 * can hide the keyboard and let the field lose focus (written from its callers).
 */
class KeyboardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    interface KeyboardEditTextListener {
        fun hideKeyboard()
    }

    private var listener: KeyboardEditTextListener? = null

    fun setListener(listener: KeyboardEditTextListener?) {
        this.listener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            listener?.hideKeyboard()
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
