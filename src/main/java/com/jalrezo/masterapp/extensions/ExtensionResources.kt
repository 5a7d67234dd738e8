package com.jalrezo.masterapp.extensions

import android.content.res.Resources
import android.util.TypedValue

 /**
 * [Resources] extension method to return a Float for a resource ID
 * @param [resId] needed resource
 * @return [Float] value
 */
fun Resources.float(resId: Int): Float? {
    val typedValue = TypedValue()
    // The true flag follows a reference to another resource through to its final value.
    getValue(resId, typedValue, true)
    return typedValue.float
}
