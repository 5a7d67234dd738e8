/*
 * Gives each Tilt colour its display colour as an opaque ARGB int.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.ColorInt

/** The colours Tilt hydrometers come in. */
enum class TiltColor(@ColorInt val color: Int) {
    /**
     * Hex literals above the Int range are Long in Kotlin, so toInt keeps their bits as a signed
     * Int.
     */
    red(0xFFD32F2F.toInt()),
    green(0xFF388E3C.toInt()),
    black(0xFF212121.toInt()),
    purple(0xFF7B1FA2.toInt()),
    orange(0xFFF57C00.toInt()),
    blue(0xFF1976D2.toInt()),
    yellow(0xFFFBC02D.toInt()),
    pink(0xFFE91E63.toInt())
}
