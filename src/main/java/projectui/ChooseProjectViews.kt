package projectui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.callbacks.ComposeLambda
import app.chooseproject.ChooseProjectComposables
import theme.topBarColors

/**
 * The project chooser's header (written from `ChooseProjectContent` mode 0): the batches title, a close button and
 * the scan and add buttons of `ComposeLambda` kind 5.
 */
object ChooseProjectViews {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun header(onDismiss: () -> Unit, onScan: () -> Unit, onAdd: () -> Unit) {
        TopAppBar(
            title = { (ChooseProjectComposables.pluralLambda as Any as (Composer, Int) -> Any?)(currentComposer, 0) },
            navigationIcon = {
                IconButton(onDismiss) { (ChooseProjectComposables.closeLambda as Any as (Composer, Int) -> Any?)(currentComposer, 0) }
            },
            actions = { ComposeLambda(5, onScan, onAdd).invoke(this, currentComposer, 0) },
            colors = topBarColors(),
        )
    }
}
