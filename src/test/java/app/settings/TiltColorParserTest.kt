/*
 * Checks TiltColorParser.parseTiltColor. The part after a colon, or else the whole string, is
 * matched to a TiltColor whatever its case, and an unknown colour or null gives null.
 */
package app.settings

import com.jalrezo.masterapp.enums.TiltColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TiltColorParserTest {
    @Test
    fun readsTheColourAfterTheColonAndRejectsUnknownNames() {
        assertEquals(TiltColor.purple, TiltColorParser.parseTiltColor("TILT:PURPLE"))
        assertEquals(TiltColor.blue, TiltColorParser.parseTiltColor("Blue"))
        assertNull(TiltColorParser.parseTiltColor("TILT:WHITE"))
        assertNull(TiltColorParser.parseTiltColor(null))
    }
}
