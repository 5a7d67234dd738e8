package app.colors

import app.brewing.project.Device2
import app.settings.TiltColorParser
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.TiltColor

object ColorHelper {
    /** A Tilt's colour, read from its name (as "Tilt: Red"); null for the other instruments. */
    fun getTiltColor(instrument: Device2): TiltColor? =
        if (instrument.type == InstrumentType.tilt) TiltColorParser.parseTiltColor(instrument.name) else null
}
