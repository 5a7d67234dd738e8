package app.settings

import com.jalrezo.masterapp.enums.TiltColor

object TiltColorParser {
    /**
     * Null input yields null, as does input matching none of the colors. Checks run in the listed
     * order, so the first match wins.
     */
    fun parseTiltColor(s: String?): TiltColor? {
        if (s == null) return null

        val sLowercase = kotlin.text.B_2.f0(s, ":").lowercase()
        return when {
            kotlin.text.B_2.w(sLowercase, "red", false) -> TiltColor.red
            kotlin.text.B_2.w(sLowercase, "green", false) -> TiltColor.green
            kotlin.text.B_2.w(sLowercase, "black", false) -> TiltColor.black
            kotlin.text.B_2.w(sLowercase, "purple", false) -> TiltColor.purple
            kotlin.text.B_2.w(sLowercase, "orange", false) -> TiltColor.orange
            kotlin.text.B_2.w(sLowercase, "blue", false) -> TiltColor.blue
            kotlin.text.B_2.w(sLowercase, "yellow", false) -> TiltColor.yellow
            kotlin.text.B_2.w(sLowercase, "pink", false) -> TiltColor.pink
            else -> null
        }
    }
}
