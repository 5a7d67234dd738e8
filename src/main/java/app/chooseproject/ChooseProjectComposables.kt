package app.chooseproject

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.batches.ProjectListViewModel
import com.jalrezo.masterapp.R
import theme.topBarColors

/**
 * The project chooser's top bar (ChooseProjectFragment), written from its caller: the title with the number of
 * batches stored, and a progress line once [selecting] is set (a batch was picked and the sheet is closing).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChooseProjectTopBar(viewModel: ProjectListViewModel, projectCount: Long?, selecting: MutableState<Boolean>) {
    TopAppBar(
        title = { Text(stringResource(R.string.project_plural) + (projectCount?.let { " ($it)" } ?: "")) },
        colors = topBarColors(),
    )
    if (selecting.value) LinearProgressIndicator(Modifier.fillMaxWidth())
}
