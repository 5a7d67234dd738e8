package app.batch.detail

import android.content.Context
import app.brewing.project.ZenmeVanEntity
import app.measure.core.MeasureUnitFactory
import app.ui2.ResultItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum

// The result cells of the completed-batch summary (BatchCompletedFragment.showResults), written from
// that caller: each takes the text the project's formatting computed; the readings show their unit.

class StartReadingItem(context: Context, override val value: String, factory: MeasureUnitFactory, unit: UnitEnum) : ResultItem() {
    override val title: String = context.getString(R.string.original_gravity)
    override val unit: String = factory.createDefault(unit).readableForSettingsView(context)
}

class EndReadingItem(context: Context, override val value: String, factory: MeasureUnitFactory, unit: UnitEnum) : ResultItem() {
    override val title: String = context.getString(R.string.final_gravity)
    override val unit: String = factory.createDefault(unit).readableForSettingsView(context)
}

/** The apparent final gravity that ProjectData.formatGravity reckons from the two readings. */
class OriginalGravityItem(context: Context, override val value: String) : ResultItem() {
    override val title: String = context.getString(R.string.completed_apparent_final_gravity)
}

class ApparentAttenuationItem(context: Context, override val value: String) : ResultItem() {
    override val title: String = context.getString(R.string.apparent_attenuation)
    override val unit: String = "%"
}

class EnergyItem(context: Context, override val value: String) : ResultItem() {
    override val title: String = context.getString(R.string.completed_energy)
    override val unit: String = "kcal"
}

class EnergyValueItem(context: Context, override val value: String) : ResultItem() {
    override val title: String = context.getString(R.string.completed_energy)
    override val unit: String = "kJ"
}

/** Whether the batch's readings convert to °Plato, from which the energy cells are reckoned. */
fun ZenmeVanEntity.isMetric(): Boolean = UnitEnum.getDefinedUnit(measureType).canConvertToPlato

/** The injector interface of BatchCompletedFragment's Hilt base (CompletedFragmentHiltBase casts its component to it). */
interface BatchCompletedFragmentComponent
