package app.chooseproject

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.batches.ProjectListViewModel
import app.brewing.project.ProjectWithData
import batches.BatchesComposables
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import theme.topBarColors
import java.util.UUID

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

/**
 * The project chooser's list (ChooseProjectFragment), written from its caller: the batches list body of the
 * projects tab (`BatchesComposables`, in the chooser form the first commit's chooser passes, `true`) over the
 * view model's filtered projects, [onCreateBatch] on the empty list's button; a tapped batch sets [selecting] and is handed to [onProjectSelected].
 */
@Composable
fun ChooseProjectContent(
    viewModel: ProjectListViewModel,
    selecting: MutableState<Boolean>,
    padding: PaddingValues,
    onCreateBatch: () -> Unit,
    onProjectSelected: (UUID, MeasureType) -> Unit,
) {
    Box(Modifier.padding(padding)) {
        BatchesComposables(
            viewModel = viewModel,
            isArchive = true,
            items = viewModel.projects,
            onBatchClicked = {},
            onCreateBatch = onCreateBatch,
            onBatchSelectedFromList = { item ->
                val project = (item as ProjectWithData).project
                selecting.value = true
                onProjectSelected(project.id, project.measureType)
            },
        )
    }
}
