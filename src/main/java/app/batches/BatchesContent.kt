package app.batches

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.callbacks.ActionRunner
import app.brewing.project.ProjectWithData
import app.ui2.EmptyState
import app.ui2.ProgressComposable
import com.jalrezo.masterapp.R

/**
 * This function is responsible for creating the Content of the Batches Screen.
 * @param projectList a list of the projects with their data, or null while it is loading
 * @param onAddProjectClicked a callback which is triggered, if the add project Button gets clicked
 */
@Composable
fun BatchesContent(
    scope: AnimatedContentScope,
    projectList: List<ProjectWithData>?,
    onAddProjectClicked: () -> Unit,
    expandedState: Boolean,
    viewModel: ProjectListViewModel,
    onProjectClicked: (Any?) -> Unit,
) {
    // Order matters: null means still loading, an empty list means loaded with no projects, and
    // the null check enables the later smart casts.
    when {
        projectList == null -> ProgressComposable()

        projectList.isEmpty() ->
            EmptyState(
                title =
                    stringResource(
                        R.string.no_x_here,
                        stringResource(R.string.project_plural_inline),
                    ),
                actionText =
                    stringResource(
                        R.string.create_your_first_x,
                        stringResource(R.string.project_singular_inline),
                    ),
                onActionClick = remember(onAddProjectClicked) { ActionRunner(onAddProjectClicked, 15) }::invoke,
            )

        else -> {
            // Shown only for a non-empty list.
            BatchList(
                expandedState,
                projectList,
                viewModel.measureUnitsFactory,
                viewModel.dataStoreRepository,
                onProjectClicked,
            )
        }
    }
}
