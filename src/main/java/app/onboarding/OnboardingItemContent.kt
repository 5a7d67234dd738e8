/*
 * Draws one row of a lazy list for one of six list kinds chosen by the integer kind: app entries,
 * ABV readings, beer color converter inputs, instrument types, device groups and acknowledgements.
 * The untyped source and host fields change meaning with kind and are cast inside each branch, so
 * a wrong pairing fails with ClassCastException. Each branch opens a replace group, builds a row
 * modifier, caches its click or change lambda in the composer's remembered-value slot, emits the
 * row, and adds a divider unless the item counts as last.
 */
package app.onboarding

import app.brewing.project.AbvReading as ItemEntity
import app.dispatch.BundleArgsValidator
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import app.image.DetailArgs
import app.ui.modifiers.listItemModifier
import numberparse.NumberParser
import toolkit.ToolInputItem
import ui.MeasurementItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import app.device.DeviceConnection
import dimens.Dimensions
import kotlin.enums.EnumEntries
import app.ui2.ListDividers

/**
 * Expected types by kind: 0, source is the app ArrayList and host the OnboardingFragment; 1,
 * source is the ABVRecordingsFragment and host the readings list; 2, source is the mutable text
 * map and host the converter's EnumEntries; 3, source is a State of the instrument list and host
 * the selection lambda; 4, source is LiveData of connections and host the selection lambda; else,
 * source is the AcknowledgeListFragment and host the acknowledgement list.
 */
class OnboardingItemContent(
    @JvmField val items: List<*>,
    @JvmField val source: Any?,
    @JvmField val host: Any?,
    @JvmField val kind: Int
) {

    /**
     * Fixes kind to 0, so list1 becomes source and is used only to find the last app for the
     * divider check.
     */
    constructor(list: ArrayList<*>, list1: ArrayList<*>, fragment: OnboardingFragment) : this(list, list1, fragment, 0)

    /**
     * One item of a lazy list (a composable in place of the decompiled restart body, whose layout-node internals the
     * compiler refuses): the list calls it as `items(n) { content(this, it) }`.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every startReplaceGroup below is closed by a matching endReplaceGroup in reverse order
        // on every path; an unbalanced group would corrupt the slot table for the rows that
        // follow.
        val composer = currentComposer
        when (kind) {
            0 -> {
                // This branch casts items to ArrayList, so any other List implementation throws
                // here.
                val app = (items as ArrayList<*>)[index] as JalreZoApp
                composer.startReplaceGroup(1992164944)
                val boxModifier = Modifier.fillMaxWidth().padding(end = ListDividers.rowEndPadding)
                Box(boxModifier, contentAlignment = Alignment.TopStart) {
                    (host as OnboardingFragment).appItem(app)
                }
                // The box is closed before the divider, so here the divider is a sibling below
                // the box. The instrument and device branches instead close it after the divider,
                // placing the divider inside the box.
                // The conditional divider sits in its own group so the slot layout stays
                // consistent whether or not it is emitted.
                composer.startReplaceGroup(2003932824)
                // last() throws on an empty source, and the check uses equals, so any app equal to
                // the final one also gets no divider.
                if (app != (source as ArrayList<*>).last()) {
                    HorizontalDivider(Modifier.padding(top = ListDividers.dividerTopPadding))
                }
                composer.endReplaceGroup()
                // Closes the branch group opened at the top of this case.
                composer.endReplaceGroup()
            }
            1 -> {
                // Unlike kinds 0 and else, items is read through the List interface, so any list
                // type works.
                val entry = items[index] as ItemEntity
                composer.startReplaceGroup(-1989648945)
                val rowModifier = Modifier
                    .background(colorResource(R.color.backgroundProjectListScreen))
                    .padding(horizontal = 16.dp)
                    .height(dimensionResource(R.dimen.form_element_height))
                composer.startReplaceGroup(74379781)
                val fragment = source as ABVRecordingsFragment
                // changedInstance compares by identity, so the lambda is rebuilt only for a new
                // fragment or reading object; otherwise clickable keeps getting the same instance
                // across recompositions.
                val callbackChanged = composer.changedInstance(fragment) or composer.changedInstance(entry)
                var onClick = composer.rememberedValue()
                // Composer.Empty means the slot was never written, which is the case on first
                // composition.
                if (callbackChanged || onClick === Composer.Empty) {
                    // The reading's detail (as the batch detail's openEditFragment opens it).
                    onClick = { NavHostFragment.findNavController(fragment).navigate(R.id.zenmeVanFragment, bundleOf("recordingId" to entry.id)) }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                MeasurementItem(
                    entry,
                    rowModifier.clickable(onClick = onClick as () -> Unit),
                    false,
                )
                composer.startReplaceGroup(74386405)
                // A reading equal to the last element of host is treated as last and shows no
                // divider, even if it sits earlier in the list.
                if ((host as List<*>).last() != entry) {
                    ListDividers.divider()
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            2 -> {
                val item = items[index] as ToolBeerColorConverterInputItem
                composer.startReplaceGroup(-584865511)
                val label = stringResource(item.titleResId)
                @Suppress("UNCHECKED_CAST")
                val values = source as MutableMap<ToolBeerColorConverterInputItem, String>
                // A key that is absent from the map shows as an empty field rather than failing.
                val value = values[item] ?: ""
                composer.startReplaceGroup(-573050214)
                // The callback captures scope, so it is rebuilt when the scope changes.
                val inputChanged = composer.changed(item) or composer.changed(scope)
                val entries = host as EnumEntries<*>
                // The lambda writes to every entry, so a new entries object must rebuild it.
                val callbackChanged = inputChanged or composer.changedInstance(entries)
                var onValueChange = composer.rememberedValue()
                // Trace: typing "12" stores "12" for this item, parses 12.0, blanks every other
                // input, then fills those that item.converted returns; typing text that does not
                // parse leaves converted null, so the others stay blank instead of holding stale
                // results.
                if (callbackChanged || onValueChange === Composer.Empty) {
                    // The typed text is kept; each other input of the converter shows it converted, or empties.
                    onValueChange = { typed: String ->
                        values[item] = typed
                        val converted = NumberParser.parseDouble(typed)?.let { item.converted(it) }
                        entries.filter { it != item }.forEach { values[it as ToolBeerColorConverterInputItem] = "" }
                        converted?.forEach { values[it.item as ToolBeerColorConverterInputItem] = it.value }
                    }
                    composer.updateRememberedValue(onValueChange)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                OutlinedTextField(value = value, onValueChange = onValueChange as (String) -> Unit, label = { Text(label) }, singleLine = true)
                composer.endReplaceGroup()
            }
            3 -> {
                val type = items[index] as InstrumentType
                composer.startReplaceGroup(1592295422)
                val horizontalPadding = Dimensions.horizontalPadding
                val paddedModifier = Modifier.padding(horizontal = horizontalPadding)
                @Suppress("UNCHECKED_CAST")
                val instruments = source as State<List<*>>
                // The modifier gets this row's index and a count read from the State's current
                // value; reading State.value during composition makes this row recompose when the
                // list changes.
                val boxModifier = listItemModifier(index, instruments.value.size, paddedModifier)
                Box(boxModifier, contentAlignment = Alignment.CenterStart) {
                    val iconResId = type.imageResId
                    val usesVector = type.usesVector
                    val nameStringId = type.nameStringId
                    composer.startReplaceGroup(-1390520465)
                    @Suppress("UNCHECKED_CAST")
                    val onSelect = host as (InstrumentType) -> Unit
                    val callbackChanged = composer.changed(onSelect) or composer.changed(type)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === Composer.Empty) {
                        onClick = { onSelect(type) }
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    BundleArgsValidator.ItemRow(
                        iconResId = iconResId, usesVector = usesVector, nameStringId = nameStringId,
                        onClick = onClick as () -> Unit,
                    )
                    composer.startReplaceGroup(-1390515442)
                    // The last row is found from source's list, not items, so both must hold the
                    // same number of elements. With four instruments, index 3 gets no divider.
                    if (index != instruments.value.lastIndex) {
                        HorizontalDivider(Modifier.padding(start = horizontalPadding))
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            4 -> {
                val group = items[index] as DeviceGroup
                composer.startReplaceGroup(-159016379)
                val paddedModifier = Modifier.padding(horizontal = Dimensions.horizontalPadding)
                // Position and count come from DeviceGroup.entries, so items is expected to list
                // every group in enum order.
                val boxModifier = listItemModifier(index, DeviceGroup.entries.size, paddedModifier)
                Box(boxModifier, contentAlignment = Alignment.CenterStart) {
                    @Suppress("UNCHECKED_CAST")
                    val devices = (source as LiveData<List<DeviceConnection>>).value
                    // A group is connected when at least one device of that group has connected
                    // set to true; one connected sensor is enough.
                    val isConnected = devices != null &&
                        devices.any { it.type.deviceGroup == group && it.connected }
                    val imageResId = group.imageResId
                    val nameStringId = group.nameStringId
                    val connectedText = stringResource(R.string.settings_connected)
                    val descriptionText = if (isConnected) connectedText else null
                    // A connected group shows the connected text and is disabled, so it cannot be
                    // selected again while connected.
                    val isEnabled = !isConnected
                    composer.startReplaceGroup(-441173009)
                    @Suppress("UNCHECKED_CAST")
                    val onSelect = host as (DeviceGroup) -> Unit
                    val callbackChanged = composer.changed(onSelect) or composer.changed(group)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === Composer.Empty) {
                        onClick = { onSelect(group) }
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    BundleArgsValidator.ItemRow(
                        iconResId = imageResId, usesVector = false, nameStringId = nameStringId, subtitle = null,
                        description = descriptionText, isEnabled = isEnabled, onClick = onClick as () -> Unit,
                    )
                    composer.startReplaceGroup(-441167838)
                    // With three groups, only index 2 skips the divider.
                    if (index != DeviceGroup.entries.lastIndex) {
                        ListDividers.divider()
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            else -> {
                // As in kind 0, items must be an ArrayList here.
                val item = (items as ArrayList<*>)[index] as AcknowledgmentItem
                composer.startReplaceGroup(1283921196)
                val rowModifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(R.dimen.form_element_height))
                    .background(colorResource(R.color.backgroundProjectListScreen))
                    .padding(start = 16.dp)
                composer.startReplaceGroup(-1759688024)
                val fragment = source as AcknowledgeListFragment
                // The item is compared with equals, whereas the fragment is compared by identity.
                val callbackChanged = composer.changedInstance(fragment) or composer.changed(item)
                var onClick = composer.rememberedValue()
                if (callbackChanged || onClick === Composer.Empty) {
                    // The acknowledgement's detail, as the list's own rows open it.
                    onClick = { NavHostFragment.findNavController(fragment).navigate(R.id.action_acknowledgeListFragment_to_acknowledgeDetailFragment, DetailArgs(item).toBundle()) }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                val clickableModifier = rowModifier.clickable(onClick = onClick as () -> Unit)
                Row(clickableModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // The row's label is whatever item.toString() returns.
                    Text(item.toString())
                }
                composer.startReplaceGroup(-1759677146)
                // lastOrNull gives null for an empty host; the item is then never equal to it, so
                // a divider is drawn.
                if (item != (host as List<*>).lastOrNull()) {
                    ListDividers.divider()
                }
                composer.endReplaceGroup()
                // Closes the outer group, which balances the group opened at the top of this case.
                composer.endReplaceGroup()
            }
        }
    }
}
