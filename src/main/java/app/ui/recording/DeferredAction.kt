/*
 * A single callback class that stands in for many small lambdas: the integer kind picks one of
 * several unrelated behaviours, and the two untyped fields are cast to whatever that branch
 * expects. Some branches write Compose or LiveData state, or forward a value to a stored function.
 * One computes a residual-sugar result and navigates to the result screen. Others build
 * kotlinx.serialization descriptors or a JSON name-to-index map. Callers must pair each kind with
 * values of the matching types, because every cast is unchecked and a mismatch fails only when
 * invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui.recording

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.measure4.LabelEntry
import app.measure4.SugarUnit
import app.navigation.FragmentNavigator as NavigationHelper
import app.energy.EnergySettingsModel as ActionViewModel
import app.energy.EnergySettingsModel.ActionRequest
import app.settings.EnergyUnit as Action
import numberparse.NumberParser
import app.measure.core.readableUnit
import kotlinx.serialization.json.internal.namingStrategy
import app.tools.measure.ToolResult
import app.format.UnitFormatter
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarInputItem
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarMethod
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import units.sg.OechsleMeasure

/**
 * Zero-argument callback whose behaviour is selected by [kind];
 * [primary] and [secondary] carry the captured values.
 */
internal class DeferredAction(
    @JvmField public val kind: Int,
    @JvmField public val primary: Any?,
    @JvmField public val secondary: Any?,
) : Function0<Any?> {
    /**
     * The return value depends on the branch: Unit for the state and callback branches, a
     * SerialDescriptor for kinds 3 and 4, and a Map for kind 5. Any kind above 8, or a negative
     * one, falls through to the String callback.
     */
    override fun invoke(): Any? = when (kind) {
        // select the sugar unit
        0 -> {
            (primary as MutableState<SugarUnit?>).value = secondary as SugarUnit?
        }
        // mark the given label as selected
        1 -> {
            // The new list replaces the old one through postValue, so each entry is selected only
            // if it equals the given label; if the current list is null, null is posted again.
            val vm = (primary as AdditionalValuesScreenScope).viewModel
            val label = secondary as LabelEntry
            (vm.labelsLive as androidx.lifecycle.MutableLiveData<List<LabelEntry>?>).postValue(
                vm.labelsLive.value?.map { LabelEntry(it.label, it == label) },
            )
        }
        // compute the residual sugar result and open the result screen
        2 -> {
            // All six inputs are read from the fragment's value cache as text; a missing key, or
            // text the parser returns null for, becomes 0.0 rather than aborting the calculation.
            val fragment = primary as ToolResidualSugarFragment
            val method = (secondary as MutableState<*>).value as ToolResidualSugarMethod
            val originalDensity = (
                fragment.viewModel.valueCache[ToolResidualSugarInputItem.originalMustWeightDensity] as String?
            )?.let { NumberParser.parseDouble(it) } ?: 0.0
            val originalTemp = (
                fragment.viewModel.valueCache[ToolResidualSugarInputItem.originalMustWeightTemperature] as String?
            )?.let { NumberParser.parseDouble(it) } ?: 0.0
            val currentDensity = (
                fragment.viewModel.valueCache[ToolResidualSugarInputItem.currentMustWeightDensity] as String?
            )?.let { NumberParser.parseDouble(it) } ?: 0.0
            val currentTemp = (
                fragment.viewModel.valueCache[ToolResidualSugarInputItem.currentMustWeightTemperature] as String?
            )?.let { NumberParser.parseDouble(it) } ?: 0.0
            // This is a var because the advanced method overwrites the user-entered correction
            // factor, while the simple method keeps it as entered.
            var correctionFactor = (
                fragment.viewModel.valueCache[ToolResidualSugarInputItem.currentMustWeightCorrectionFactor] as String?
            )?.let { NumberParser.parseDouble(it) } ?: 0.0
            val totalAcid = fragment.viewModel.valueCache[ToolResidualSugarInputItem.currentMustWeightTotalAcid]
                ?.let { NumberParser.parseDouble(it as String) } ?: 0.0
            when (method) {
                ToolResidualSugarMethod.simple -> Unit
                ToolResidualSugarMethod.advanced -> {
                    val brix = OechsleMeasure(
                        originalDensity,
                        originalTemp,
                        DeviceType.ED2,
                    ).calculate(1.0)
                    // For example, a computed value of 80 with a total acid of 6.5 gives 16 − 10.4
                    // − 0.8 = 4.8.
                    correctionFactor = 0.2 * brix - 10.4 - 0.4 * (totalAcid - 4.5)
                }
            }
            val oechsle = OechsleMeasure(
                currentDensity,
                currentTemp,
                DeviceType.ED2,
            ).calculate(1.0)
            // Continuing the example, a current reading of 20 gives (20 + 4.8) × 2 = 49.6, which
            // is formatted in the dissolved-sugar unit.
            val resultValue = (oechsle + correctionFactor) * 2.0
            val unit = UnitEnum.dissolvedSugar
            val result = ToolResult(
                UnitFormatter.format(resultValue, unit),
                fragment.getString(unit.readableUnit),
                null,
                null,
                false,
            )
            // The result is handed to toolsResultViewModel before the navigation call runs,
            // together with the method's additional value type.
            fragment.toolsResultViewModel.saveResults(result, null, null, method.getAdditionalValueType())
            NavigationHelper.navigate(fragment, ActionOnlyNavDirections(R.id.action_residualSugarFragment_to_toolsResultFragment), null)
        }
        // enum descriptor with one element per constant
        3 -> {
            val serializer = primary as EnumSerializer<*>
            // The descriptor is sized to the number of enum constants, and each constant's name is
            // then added as a non-optional element in declaration order.
            EnumDescriptor(
                secondary as String,
                (serializer.field("values") as Array<Enum<*>>).size,
            ).apply {
                (serializer.field("values") as Array<Enum<*>>).forEach { addElement(it.name, false) }
            }
        }
        // object descriptor
        4 -> buildSerialDescriptor(
            primary as String,
            StructureKind.OBJECT,
            *emptyArray<SerialDescriptor>(),
            builder = { annotations = (secondary as ObjectSerializer<*>).field("_annotations") as List<Annotation> },
        )
        // map of alternative JSON names to element indices
        5 -> {
            // Each name found is mapped to the index of the element that declares it, so decoding
            // can look up a property or enum value by any alternative JSON name.
            val target = mutableMapOf<String, Int>()
            val descriptor = primary as SerialDescriptor
            val json = secondary as Json
            val strategy = descriptor.namingStrategy(json)
            // Only the last JsonNames annotation on each element is used.
            repeat(descriptor.elementsCount) { index ->
                descriptor.getElementAnnotations(index)
                    .filterIsInstance<JsonNames>()
                    .lastOrNull()
                    ?.names
                    ?.forEach { name ->
                        val holder = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                        // A name that is already claimed by an earlier element stops the build
                        // with a JsonException naming both elements and the descriptor.
                        if (name in target) {
                            throw JsonException(
                                "The suggested name '$name' for $holder ${descriptor.getElementName(index)}" +
                                    " is already one of the names for $holder " +
                                    "${descriptor.getElementName(target.getValue(name))}" +
                                    " in $descriptor",
                            )
                        }
                        target[name] = index
                    }
                // The naming strategy's name is added after the JsonNames names without the
                // duplicate check, so it silently replaces any earlier mapping for the same
                // string.
                strategy?.let { target[it.serialNameForJson(descriptor, index, descriptor.getElementName(index))] = index }
            }
            // When no element has alternative names and there is no strategy, the shared empty map
            // is returned instead of the mutable one.
            target.takeIf { it.isNotEmpty() } ?: emptyMap<String, Int>()
        }
        // forward the fermentation value to the callback
        6 -> (primary as (FermentationEnum) -> Unit)(secondary as FermentationEnum)
        // forward the tool to the callback
        7 -> (primary as (Tool<*, *>) -> Unit)(secondary as Tool<*, *>)
        // handle the request in the view model's scope
        8 -> {
            // The coroutine is launched in the view model's scope, and this branch returns Unit at
            // once without waiting for handle to finish.
            val request = ActionRequest(secondary as Action)
            val viewModel = primary as ActionViewModel
            viewModel.viewModelScope.launch { viewModel.handle(request) }
            Unit
        }
        // forward the string to the callback
        else -> (primary as (String) -> Unit)(secondary as String)
    }
}

/** A private field of a library object (the decompiled library lambdas of kinds 3 and 4 read their owner's). */
private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
