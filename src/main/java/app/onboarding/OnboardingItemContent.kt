package app.onboarding

import Ac.ItemClickAction
import B3.InputChangeAction
import C4.ItemEntity
import T6.ToolInputUiKt
import app.dispatch.BundleArgsValidator
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import c4.ConnectedDevice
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
import theme.ColorResources
import h0.DimensionResources
import app.bytes.RecordingItems
import app.bytes.StringResources
import h3.ClickModifiers
import i4.ListItemModifiers
import dimens.Dimensions
import kotlin.enums.EnumEntries
import app.ui2.Dividers
import app.ui2.ListDividers
import app.ui2.StyledTextComponents

/**
 * Holds the content of one lazy-list item for several screens. The value of kind picks the branch
 * and decides how items, source and host are cast, so a wrong pairing fails with a
 * ClassCastException on first render.
 */
class OnboardingItemContent(
    @JvmField val items: List<*>,
    @JvmField val source: Any?,
    @JvmField val host: Any?,
    @JvmField val kind: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * This constructor always uses kind 0: items and source are the app lists, and host is the
     * fragment that draws each app.
     */
    constructor(list: ArrayList<*>, list1: ArrayList<*>, fragment: OnboardingFragment) : this(list, list1, fragment, 0)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skip the item when neither the scope nor the index changed
        var dirty = changed
        // Bits 1-2 of changed carry the scope's state. When the caller leaves them at 0, the
        // composer is asked, and the answer is stored as 4 (changed) or 2 (same).
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Bits 4-5 do the same for the index: 32 means changed, 16 means same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The 0x93 mask keeps bits 0, 1, 4 and 7. A value of 146 means scope same (2), index same
        // (16), bit 7 set and bit 0 clear. Any other pattern forces this item to recompose.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                val app = (items as ArrayList<*>)[index] as JalreZoApp
                composer.startReplaceGroup(1992164944)
                val boxModifier = Modifier.fillMaxWidth().padding(end = ListDividers.rowEndPadding)
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                // Emit the layout node of the box
                composer.startReusableNode()
                // A new node is created only while inserting. Otherwise the existing node in the
                // slot table is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Each Updater.set writes to the node only when the value differs from the one
                // stored last time.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(-1274940521)
                (host as OnboardingFragment).appItem(app, composer, 0)
                composer.endReplaceGroup()
                // The node is closed before the divider, so here the divider is a sibling below
                // the box. The instrument and device branches instead close it after the divider,
                // placing the divider inside the box.
                composer.endNode()
                // The conditional divider sits in its own group so the slot layout stays
                // consistent whether or not it is emitted.
                composer.startReplaceGroup(2003932824)
                // The divider goes between items only. It compares against the last element of
                // source, not items, by equality. An element equal to that last one also gets no
                // divider, and an empty source throws NoSuchElementException.
                if (app != (source as ArrayList<*>).last()) {
                    Dividers.HorizontalDivider(0, 0, Modifier.padding(top = ListDividers.dividerTopPadding), composer)
                }
                composer.endReplaceGroup()
                // Every startReplaceGroup in a branch must be matched before the branch ends.
                // Unbalanced groups corrupt the composition.
                composer.endReplaceGroup()
            }
            1 -> {
                val entry = items[index] as ItemEntity
                composer.startReplaceGroup(-1989648945)
                val rowModifier = Modifier
                    .background(ColorResources.colorResource(composer, R.color.backgroundProjectListScreen))
                    .padding(horizontal = 16.dp)
                    .height(DimensionResources.dimensionResource(composer, R.dimen.form_element_height))
                composer.startReplaceGroup(74379781)
                val fragment = source as ABVRecordingsFragment
                val callbackChanged = composer.changedInstance(fragment) or composer.changedInstance(entry)
                // The click lambda is remembered and only rebuilt when the fragment or entry
                // instance changes. Reusing it keeps the clickable modifier equal across
                // recompositions.
                var onClick = composer.rememberedValue()
                if (callbackChanged || onClick === Composer.Empty) {
                    onClick = ItemClickAction(15, fragment, entry)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                RecordingItems.ClickableLabel(
                    entry,
                    rowModifier.clickable(onClick = onClick as Function0<Unit>),
                    false,
                    composer,
                    0
                )
                composer.startReplaceGroup(74386405)
                // Same rule as the app list, using host as the full list. last() throws if host is
                // empty.
                if ((host as List<*>).last() != entry) {
                    ListDividers.divider(composer, 0)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            2 -> {
                val item = items[index] as ToolBeerColorConverterInputItem
                composer.startReplaceGroup(-584865511)
                val label = StringResources.stringResource(composer, item.titleResId)
                val values = source as MutableMap<ToolBeerColorConverterInputItem, String>
                // A converter item with no entry in the map starts with an empty input.
                val value = values[item] ?: ""
                composer.startReplaceGroup(-573050214)
                // The callback captures scope, so it is rebuilt when the scope changes. A flag of
                // 4 counts as changed. A flag that is neither 2 nor 4 falls back to asking the
                // composer.
                val inputChanged = composer.changed(item) or
                    (((dirty and 0xe) xor 6) > 4 && composer.changed(scope) || (dirty and 6) == 4)
                val entries = host as EnumEntries<*>
                val callbackChanged = inputChanged or composer.changedInstance(entries)
                var onValueChange = composer.rememberedValue()
                if (callbackChanged || onValueChange === Composer.Empty) {
                    onValueChange = InputChangeAction(values, item, scope, entries, 4)
                    composer.updateRememberedValue(onValueChange)
                }
                composer.endReplaceGroup()
                ToolInputUiKt.ToolInput(label, value, null, false, onValueChange as Function1<*, *>, null, composer, 0, 44)
                composer.endReplaceGroup()
            }
            3 -> {
                val type = items[index] as InstrumentType
                composer.startReplaceGroup(1592295422)
                val horizontalPadding = Dimensions.horizontalPadding
                val paddedModifier = Modifier.padding(horizontal = horizontalPadding)
                val instruments = source as State<List<*>>
                // Index and list size let the modifier shape the first and last rows differently
                // from middle rows.
                val boxModifier = ListItemModifiers.positioned(index, instruments.value.size, paddedModifier, composer)
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                // Emit the layout node of the box
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val iconResId = type.iconResId
                val usesVector = type.usesVector
                val nameStringId = type.nameStringId
                composer.startReplaceGroup(-1390520465)
                val onSelect = host as Function1<*, *>
                val callbackChanged = composer.changed(onSelect) or composer.changed(type)
                var onClick = composer.rememberedValue()
                if (callbackChanged || onClick === Composer.Empty) {
                    onClick = ItemClickAction(24, onSelect, type)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                BundleArgsValidator.ItemRow(
                    null, iconResId, usesVector, nameStringId, null, null, null, false,
                    onClick as Function0<Unit>, composer, 24576, 225
                )
                composer.startReplaceGroup(-1390515442)
                // Reading the State here makes this item recompose when the instrument list
                // changes size, so the last row loses its divider.
                if (index != instruments.value.lastIndex) {
                    Dividers.HorizontalDivider(6, 0, Modifier.padding(start = horizontalPadding), composer)
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
            }
            4 -> {
                val group = items[index] as DeviceGroup
                composer.startReplaceGroup(-159016379)
                val paddedModifier = Modifier.padding(horizontal = Dimensions.horizontalPadding)
                // Position and divider logic assume items lists every DeviceGroup entry in
                // declaration order. A filtered or reordered list would misplace the first and
                // last styling.
                val boxModifier = ListItemModifiers.positioned(index, DeviceGroup.entries.size, paddedModifier, composer)
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                // Emit the layout node of the box
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // A null device list counts as no connection for this group.
                val devices = (source as DeviceConnection).devices.value as List<ConnectedDevice>?
                val isConnected = devices != null &&
                    devices.any { it.device.deviceGroup == group && it.isConnected }
                val imageResId = group.imageResId
                val nameStringId = group.nameStringId
                val connectedText = StringResources.stringResource(composer, R.string.settings_connected)
                val descriptionText = if (isConnected) connectedText else null
                // A group that already has a connected device is shown as connected and cannot be
                // selected again.
                val isEnabled = !isConnected
                composer.startReplaceGroup(-441173009)
                val onSelect = host as Function1<*, *>
                val callbackChanged = composer.changed(onSelect) or composer.changed(group)
                var onClick = composer.rememberedValue()
                if (callbackChanged || onClick === Composer.Empty) {
                    onClick = ItemClickAction(23, onSelect, group)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                BundleArgsValidator.ItemRow(
                    null, imageResId, false, nameStringId, null, null, descriptionText, isEnabled,
                    onClick as Function0<Unit>, composer, 24960, 33
                )
                composer.startReplaceGroup(-441167838)
                if (index != DeviceGroup.entries.lastIndex) {
                    ListDividers.divider(composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
            }
            else -> {
                val item = (items as ArrayList<*>)[index] as AcknowledgmentItem
                composer.startReplaceGroup(1283921196)
                val rowModifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = DimensionResources.dimensionResource(composer, R.dimen.form_element_height))
                    .background(ColorResources.colorResource(composer, R.color.backgroundProjectListScreen))
                    .padding(start = 16.dp)
                composer.startReplaceGroup(-1759688024)
                val fragment = source as AcknowledgeListFragment
                val callbackChanged = composer.changedInstance(fragment) or composer.changed(item)
                var onClick = composer.rememberedValue()
                if (callbackChanged || onClick === Composer.Empty) {
                    onClick = ItemClickAction(28, fragment, item)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                val clickableModifier = ClickModifiers.withClick(rowModifier, onClick as Function0<Unit>)
                // Content is laid out from the start and centred vertically. The minimum height
                // keeps short acknowledgement rows at form-element height while long text can grow
                // the row.
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(clickableModifier)
                val factory = ComposeUiNode.Constructor
                // Emit the layout node of the row
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                StyledTextComponents.Text(item.toString(), null, null, null, 0, 0, composer, 0, 62)
                composer.endNode()
                composer.startReplaceGroup(-1759677146)
                // lastOrNull() makes an empty host yield null, so every item then gets a divider.
                if (item != (host as List<*>).lastOrNull()) {
                    ListDividers.divider(composer, 0)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
        }
    }
}
