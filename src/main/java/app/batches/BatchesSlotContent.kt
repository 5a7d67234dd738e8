/*
 * Holds the arguments for one of two slot bodies behind a single composable invoke: kind 0
 * animates between values of the batches list and renders BatchesContent, and any other kind
 * renders a formula selector input. The public constructors fix the kind and pack their differing
 * arguments into the untyped content and onAction fields, which invoke casts back, so each field
 * means something different per kind. For kind 0, onRetry is the add-project action and enabled is
 * the expanded state.
 */
package app.batches

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.brewing.project.ProjectWithData
import app.ui.fermentation.FermentationScreens

/** Slot content for the batches pull-to-refresh box (kind 0) and for a formula selector list item (kind 1). */
internal class BatchesSlotContent private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val content: Any,
    private val onAction: Any,
) {
    constructor(
        content: State<List<ProjectWithData>?>,
        onRetry: () -> Unit,
        enabled: Boolean,
        viewModel: ProjectListViewModel,
        onSelect: (Any?) -> Unit,
    ) : this(0, enabled, onSelect, onRetry, content, viewModel)

    constructor(
        title: String,
        enabled: Boolean,
        onSelect: (Any?) -> Unit,
        onRetry: () -> Unit,
        onAction: () -> Unit,
    ) : this(1, enabled, onSelect, onRetry, title, onAction)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Reading the State here makes a new list value recompose this slot, and
                // AnimatedContent animates to it; a null value shows progress.
                val projects = (content as State<List<ProjectWithData>?>).value
                AnimatedContent(targetState = projects) { projectList ->
                    BatchesContent(
                        scope = this,
                        projectList = projectList,
                        onAddProjectClicked = onRetry,
                        expandedState = enabled,
                        viewModel = onAction as ProjectListViewModel,
                        onProjectClicked = onSelect,
                    )
                }
            }

            else -> {
                FermentationScreens.formulaSelectorInput(
                    title = content as String,
                    fullscreenEnabled = enabled,
                    callback = onSelect,
                    onSave = onRetry,
                    onExpandToggle = onAction as () -> Unit,
                )
            }
        }
    }
}
