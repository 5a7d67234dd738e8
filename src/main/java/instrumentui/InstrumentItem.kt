package instrumentui

import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.enums.InstrumentType

/** An instrument as a card shows it (written from its caller, the batch detail's instrument card). */
data class InstrumentItem(val id: String, val name: String, val type: InstrumentType)

fun Instrument.toInstrumentItem(): InstrumentItem = InstrumentItem(id, name, type)
