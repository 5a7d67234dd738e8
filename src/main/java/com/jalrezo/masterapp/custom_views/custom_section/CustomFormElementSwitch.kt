/*
 * Wraps a labelled switch in a form row and reports each checked change to an optional callback.
 * init inflates the layout, sets the label from XML, wires the switch listener to callback, and
 * makes a click anywhere on the row toggle the switch. callback is read when each event happens,
 * so it can be assigned after construction, but changes made before that are not reported.
 */
package com.jalrezo.masterapp.custom_views.custom_section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import com.jalrezo.masterapp.R

class CustomFormElementSwitch: RelativeLayout {

    var view: View? = null
    var callback: CustomFormElementSwitchInterface? = null
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?){
        view = LayoutInflater.from(context).inflate(R.layout.custom_view_custom_form_element_switch, this, true)

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomFormElementSwitch, 0, 0
            )
            try {
                val text =
                    typedArray.getString(0)
                val tv: TextView? = view?.findViewById(R.id.custom_view_custom_form_element_switch_tv)
                tv?.text = text
            } finally {
                typedArray.recycle()
            }
        }
        val switch: Switch? = view?.findViewById(R.id.custom_view_custom_form_element_switch)
        // The !! throws if the layout lacks the switch; this listener fires for user taps, row
        // clicks and switchOn alike.
        switch!!.setOnCheckedChangeListener { _, isChecked ->
            callback?.checked(isChecked)
        }
        setOnClickListener {
            switch.isChecked = !switch.isChecked
        }
    }

    /**
     * Changing the state here also triggers the listener and thus the callback; setting the value
     * the switch already has does not.
     */
    fun switchOn(value: Boolean){
        val switch: Switch? = view?.findViewById(R.id.custom_view_custom_form_element_switch)
        switch?.let {
            switch.isChecked = value
        }
    }
}
