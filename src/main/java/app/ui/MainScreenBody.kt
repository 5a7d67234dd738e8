package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.ui2.ClickableLabel
import app.ui2.HeaderLabel
import app.viewmodel.MainViewModel

/** The body of MainContent (written from its call): the header over the content, each when set. */
@Composable
fun MainScreenBody(header: String?, viewModel: MainViewModel, navigate: (String, Any?) -> Unit, content: String?) {
    Column {
        header?.let { HeaderLabel(it) }
        content?.let { ClickableLabel(it) }
    }
}
