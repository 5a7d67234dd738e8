/*
 * Draws a live converter for whichever tool a subclass supplies: a scrolling column of text
 * fields, one per input item of the tool's first tab, with their texts in a state map keyed by
 * item. Each edit stores the raw text, blanks every other field, then fills them from that item's
 * converted list, so a field the conversion does not return stays empty.
 */
package com.jalrezo.masterapp.tools.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.theme.DefaultSpacing
import app.ui.compose.SortDialogHost
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.Tool
import numberparse.NumberParser
import toolkit.ToolInputItem

/**
 * The screen of a live converter (a tool with isLiveConversion): one field per unit of its tab; a number typed into
 * one field shows at once in each other field, converted by that unit's [ToolInputItem.converted]. An emptied or
 * unreadable field clears the others.
 */
abstract class ToolConversionFragment : SortDialogHost<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    /**
     * Subclasses set this; only its first tab is read, so its tabs must not be empty or first()
     * throws.
     */
    abstract val tool: Tool<*, *>

    @Composable
    override fun ComposeView() {
        val inputItems = tool.tabs.first().inputItems
        // Held by remember, so the typed texts last across recompositions; an item with no key
        // reads as an empty field.
        val values = remember { SnapshotStateMap<ToolInputItem, String>() }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.measureBackground))
                .padding(DefaultSpacing),
            verticalArrangement = Arrangement.spacedBy(DefaultSpacing),
        ) {
            // Clearing comes before filling so no stale number remains; e.g. typing 10 in the
            // colour converter's SRM field gives 19.7 EBC and 7.9 °L, while unparsable text leaves
            // the others blank.
            items(inputItems) { item ->
                OutlinedTextField(
                    value = values[item].orEmpty(),
                    onValueChange = { typed ->
                        values[item] = typed
                        val converted = NumberParser.parseDouble(typed)?.let { item.converted(it) }
                        inputItems.filter { it != item }.forEach { values[it] = "" }
                        converted?.forEach { values[it.item as ToolInputItem] = it.value }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(item.titleResId)) },
                    singleLine = true,
                )
            }
        }
    }
}
