package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * The recordings filter sheet's frame (missing, written from its caller `RecordingsBottomSheetContent`): a modal
 * bottom sheet, fully open, that [onClose] dismisses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultBottomSheet(onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        content = content,
    )
}

/** The sheet's top bar: the filter title and the close icon ([RecordingsFilterSingletons]), which runs [onClose]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetTopBar(onClose: () -> Unit) {
    TopAppBar(
        title = { (RecordingsFilterSingletons.filterTitleContent as ComposableContent)(currentComposer, 0) },
        navigationIcon = {
            IconButton(onClick = onClose) { (RecordingsFilterSingletons.closeIconContent as ComposableContent)(currentComposer, 0) }
        },
    )
}

/** The Java content singletons as Kotlin sees them: a function of the composer and the changed flags. */
private typealias ComposableContent = (Composer, Int) -> Any?
