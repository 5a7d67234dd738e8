/*
 * Composable screen that collects the MainViewModel's header and content flows. It passes them,
 * together with the view model and a navigation callback, to MainScreenBody inside a padded,
 * centred column wrapped in a ContentHost.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.wrapContent
import app.host.ContentHost
import com.jalrezo.masterapp.R
import app.viewmodel.MainViewModel
import app.ui.MainScreenBody

@Composable
fun MainContent(
    navigate: (String, Any?) -> Unit,
    viewModel: MainViewModel = hiltViewModel()
) {
    // Both values are null until their flows emit, so MainScreenBody must accept null header and
    // content on first composition.
    val header by viewModel.header.collectAsState(initial = null)
    val content by viewModel.content.collectAsState(initial = null)

    Column(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first argument is null, and the body is supplied through wrapContent, whose lambda
        // parameter is ignored.
        ContentHost(
            null,
            wrapContent { _ ->
                MainScreenBody(
                    header = header,
                    viewModel = viewModel,
                    navigate = navigate,
                    content = content
                )
            }
        )
    }
}
