package app.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatToggleButton

/** A two-state button (written from its caller, `ClickHandler` kind 4, which toggles it). */
class ToggleButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatToggleButton(context, attrs)
