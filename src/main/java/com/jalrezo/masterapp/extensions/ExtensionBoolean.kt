package com.jalrezo.masterapp.extensions

/** 1 for true, 0 for false (written from its caller: an alpha that shows or hides a divider). */
fun Boolean.toFloat(): Float = if (this) 1f else 0f
