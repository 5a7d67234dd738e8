/*
 * Maps a free-text colour label to a TiltColor by substring match, or to null when the input is
 * null or nothing matches.
 */
package app.settings

import com.jalrezo.masterapp.enums.TiltColor

object TiltColorParser {
    fun parseTiltColor(s: String?): TiltColor? {
        if (s == null) return null

        // Only the text after the first colon is checked, or the whole string if there is no
        // colon. Checks run in the listed order, so "red-blue" gives red.
        val sLowercase = s.substringAfter(":").lowercase()
        return when {
            sLowercase.contains("red", false) -> TiltColor.red
            sLowercase.contains("green", false) -> TiltColor.green
            sLowercase.contains("black", false) -> TiltColor.black
            sLowercase.contains("purple", false) -> TiltColor.purple
            sLowercase.contains("orange", false) -> TiltColor.orange
            sLowercase.contains("blue", false) -> TiltColor.blue
            sLowercase.contains("yellow", false) -> TiltColor.yellow
            sLowercase.contains("pink", false) -> TiltColor.pink
            else -> null
        }
    }
}
