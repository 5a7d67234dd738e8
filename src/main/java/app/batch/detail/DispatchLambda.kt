/*
 * Routes one argument to one of many callbacks by an integer kind, casting the stored target to
 * the type that kind expects. Owners create it as DispatchLambda(owner, kind) and pass it wherever
 * a one-argument function is needed; for example, NameEditViewModel and ProjectEditViewModel use
 * kinds 1 and 0 as their switchMap functions. Some kinds return a value such as a LiveData, a
 * Boolean or a String, and others act on the target and return Unit. If the target or argument
 * does not match the kind, the cast throws a ClassCastException. The file-level suppressions let
 * it reach members of kotlinx serialization classes that are otherwise not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(
    kotlinx.serialization.InternalSerializationApi::class,
    kotlinx.serialization.ExperimentalSerializationApi::class
)

package app.batch.detail

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import model.FoundDevice
import app.bluetooth.SelectedDevice
import app.cache.DiskCache
import app.config.AppResources
import app.devices.events.DeviceEntryEvent
import app.devices.list.DeviceEntrySelected
import app.devices.list.DeviceListViewModel
import app.devices.model.DeviceEntry
import app.devices.overview.DeviceOverviewViewModel
import app.fermentation.settings.FermentationSettingsViewModel
import app.fermentation.tool.FermentationToolViewModel
import app.formula.notifyFormulaSelected
import app.settings.AppConfig
import app.sync.SyncErrorListener
import app.tools.freezingpoint.FreezingPointNaClViewModel
import app.ui.input.TextInputViewModel
import app.ui.recording.AdditionalValuesScreenScope
import com.jalrezo.masterapp.account.devices.DevicesViewModel
import com.jalrezo.masterapp.account.devices.RegisteredDevice
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment
import com.jalrezo.masterapp.data.db.dao.ProjectDao_Impl
import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClFragment
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClInputItem
import com.jalrezo.masterapp.tools.views.ToolsListFragment
import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import java.io.File
import java.util.Date
import java.util.UUID
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * One callback class shared by several screens and helpers; [kind] selects the callback
 * and [target] is the object it was created for.
 */
class DispatchLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * This is needed for kind 17's unchecked list cast. The other casts are checked at runtime and
     * throw when the type is wrong.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Kinds 0 to 28 each have their own branch, and any other kind falls to the last one.
        // Side-effect branches end in Unit, so each branch yields an Any? value.
        return when (kind) {
            0 -> {
                // This is ProjectEditViewModel's switchMap function. A null id throws at the !!
                // below, so the id LiveData must only carry non-null values.
                val uuid = argument as UUID?
                (target as ProjectEditViewModel).projectRepository.observeProject(uuid!!)
            }
            1 -> {
                // This is NameEditViewModel's switchMap function. Returning null for a null id
                // leaves the mapped LiveData with no source, so it emits nothing until a real id
                // arrives.
                val uuid = argument as UUID?
                if (uuid != null) (target as NameEditViewModel).repository.getLive(uuid) else null
            }
            2 -> {
                val fragment = target as AddDeviceFragment
                // postValue delivers true on the main thread after the current work there, so
                // observers see it after the dismiss below.
                fragment.sharedViewModel.instrumentSelected.postValue(true)
                fragment.dismiss()
                Unit
            }
            3 -> {
                val entry = argument as DeviceEntry
                (target as DeviceListViewModel).sendEvent(DeviceEntrySelected(entry))
                Unit
            }
            4 -> {
                val item = argument as FreezingPointNaClInputItem
                (target as FreezingPointNaClFragment).onInputItemChanged(item)
                Unit
            }
            5 -> {
                (target as FreezingPointNaClViewModel).inputs.clear()
                Unit
            }
            6 -> {
                // Builds a polymorphic descriptor with a string "type" element and a contextual
                // "value" element named after the base class. For example, base class Animal gives
                // "kotlinx.serialization.Polymorphic<Animal>".
                val builder = argument as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (target as PolymorphicSerializer<*>).baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                // The built descriptor carries no annotations.
                builder.annotations = emptyList()
                Unit
            }
            7 -> {
                val entry = argument as DeviceEntry
                val event = DeviceEntryEvent(entry)
                (target as DeviceOverviewViewModel).handleEvent(event)
                Unit
            }
            // Unlike the other side-effect kinds, this returns whatever onRemoveRegisteredDevice
            // returns rather than Unit.
            8 -> (target as DevicesViewModel).onRemoveRegisteredDevice(argument as RegisteredDevice)
            9 -> {
                val map = argument as ArrayMap<*, *>
                (target as ProjectDao_Impl).fetchRelationships(map)
                Unit
            }
            // The argument is cast to a non-null UUID, so a null id throws.
            10 -> (target as RecipeDetailViewModel).observeRecipe(argument as UUID)
            11 -> {
                // Returns true only when the found device and the selected device have the same
                // address.
                val found = argument as FoundDevice
                found.device.address == (target as SelectedDevice).device.address
            }
            12 -> {
                val enabled = argument as Boolean
                val screen = target as AdditionalValuesScreenScope
                // The toggle state is set first in every case. If neither the primary nor the
                // secondary condition holds, only the toggle changes.
                screen.viewModel.toggleState.value = enabled
                if (AppResources.instance(JalreZoApp.Companion).usesPrimary) {
                    screen.viewModel.updatePrimary(screen.viewModel.primaryName.value, enabled)
                } else if (AppConfig.supportsSecondary()) {
                    screen.viewModel.updateSecondary(screen.viewModel.secondaryName.value, enabled)
                }
                Unit
            }
            13 -> {
                val index = argument as Int
                // Renders one element as "name: serialName". For example, element 0 named "id"
                // with serial name "kotlin.Int" gives "id: kotlin.Int".
                val descriptor = target as SerialDescriptorImpl
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            14 -> {
                val builder = argument as ClassSerialDescriptorBuilder
                // Copies the object serializer's annotations into the descriptor; reaching
                // _annotations relies on the file-level suppression.
                builder.annotations = (target as ObjectSerializer<*>)._annotations
                Unit
            }
            15 -> {
                val index = argument as Int
                val descriptor = target as PluginGeneratedSerialDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            16 -> {
                val builder = argument as ClassSerialDescriptorBuilder
                val serializer = target as TripleSerializer<*, *, *>
                // Adds the elements in order first, second, third, each using its component
                // serializer's descriptor.
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
                Unit
            }
            17 -> {
                // The unchecked cast accepts any list and hands it to the adapter unchanged.
                val list = argument as List<Nothing>
                (target as FoundBluetoothDevicesFragment).adapter.submitList(list)
                Unit
            }
            18 -> {
                val formula = argument as FermentationEnum
                // The notification happens first, then applyFormula runs asynchronously in
                // viewModelScope. The callback returns before the formula is applied, and the work
                // is cancelled if the view model is cleared.
                notifyFormulaSelected()
                val viewModel = target as FermentationSettingsViewModel
                viewModel.viewModelScope.launch { viewModel.applyFormula(formula) }
                Unit
            }
            // An element that is the collection itself prints "(this Collection)" instead of
            // recursing into its own toString.
            19 -> if (argument === target as AbstractCollection<*>) "(this Collection)" else argument.toString()
            20 -> {
                val entry = argument as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Produces "key=value", for example "a=1". A key or value identical to the map
                // prints "(this Map)".
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            21 -> {
                val projection = argument as KTypeProjection
                val variance = projection.variance
                // A null variance is a star projection and prints "*". Otherwise OUT with
                // kotlin.String gives "out kotlin.String", and INVARIANT gives just the type.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> type
                        KVariance.IN -> "in $type"
                        KVariance.OUT -> "out $type"
                    }
                }
            }
            22 -> (target as MatchGroupCollection)[argument as Int]
            23 -> {
                val tool = argument as Tool<*, *>
                // Tools moved to the coffee app only show a notice instead of opening.
                val contains = Tool.coffeeToolsToSunset.contains(tool)
                val fragment = target as ToolsListFragment
                // Sunset tools show a notice using the coffee app's initial density unit. Other
                // tools navigate to their destination with no arguments or options.
                if (contains) {
                    val activity = fragment.mainActivity()
                    val unit = JalreZoApp.coffeeMeister.appConfig.initialUnitDensity
                    UnitEnum.showSunsetNotice(activity, unit)
                } else {
                    fragment.findNavController().navigate(tool.navigation, null, null)
                }
                Unit
            }
            24 -> {
                // Returns true when the target date is more than maxAgeMillis after the argument.
                // For example, 10000 minus 4000 is 6000, which is over a maximum of 5000, giving
                // true. A later argument gives a negative difference and false.
                val time = argument as Long
                (target as Date).time - time > AppResources.instance(JalreZoApp.Companion).maxAgeMillis
            }
            25 -> {
                // File "cache.db" with index 2 gives "cache.db-2"; a null index gives
                // "cache.db-null".
                val index = argument as Int?
                (target as File).name + "-" + index
            }
            26 -> {
                val exception = argument as Exception
                (target as SyncErrorListener).errorReporter.report(exception)
                Unit
            }
            27 -> {
                val formula = argument as FermentationEnum
                // Works the same way as kind 18, but for the fermentation tool view model.
                notifyFormulaSelected()
                val viewModel = target as FermentationToolViewModel
                viewModel.viewModelScope.launch { viewModel.applyFormula(formula) }
                Unit
            }
            28 -> {
                val text = argument as String
                (target as TextInputViewModel).text.value = text
                Unit
            }
            else -> {
                (target as DiskCache).hasWriteErrors = true
                // Any kind outside 0 to 28 ends here: it flags write errors on the disk cache and
                // ignores the argument.
                Unit
            }
        }
    }
}
