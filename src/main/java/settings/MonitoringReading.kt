package settings

import app.ui2.ItemSelection
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * The monitoring instrument whose readings a batch's recordings take in (missing, written from its callers, the
 * recordings filter sheet), one per [InstrumentType].
 */
enum class MonitoringReading(override val stringResId: Int, val instrumentType: InstrumentType) : ItemSelection {
    none(com.jalrezo.masterapp.R.string.not_defined, InstrumentType.NONE),
    tilt(com.jalrezo.masterapp.R.string.device_type_tilt, InstrumentType.tilt),
    raptPill(com.jalrezo.masterapp.R.string.device_type_rapt_pill, InstrumentType.raptPill),
    iSpindel(com.jalrezo.masterapp.R.string.device_type_ispindel, InstrumentType.iSpindel);

    companion object {
        fun of(type: InstrumentType): MonitoringReading = entries.first { it.instrumentType == type }
    }
}
