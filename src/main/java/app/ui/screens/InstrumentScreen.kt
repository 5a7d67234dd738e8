package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An instrument's screen (written from its call in `app.callbacks.ComposeLambda` kind 7; in no file). */
object InstrumentScreen {
    /** The list that [listContent] fills, then the [actions]. */
    @Composable
    fun Content(modifier: Modifier, listContent: LazyListScope.() -> Unit, actions: @Composable () -> Unit) {
        Column(modifier) {
            LazyColumn(content = listContent)
            actions()
        }
    }
}
