package tilt

import app.settings.TiltColorParser
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.TiltColor

/** The colour of a Tilt, read from its name (written from its caller, RecordingsViewModel); other instruments have none. */
fun Instrument.mapToTiltColor(): TiltColor? =
    if (type == InstrumentType.tilt) TiltColorParser.parseTiltColor(name) else null
