package app.chooseproject

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.batches.ProjectListViewModel

/**
 * The project chooser's top bar (ChooseProjectFragment), written from its caller: the first commit's header
 * ([ChooseProjectContent] mode 0: the batches title, close, scan and add). Its scan button sets [scanState], the
 * flag the chooser's list (ComposeLambda kind 4, BatchesScreen) opens its scan dialog on.
 */
@Composable
fun ChooseProjectTopBar(viewModel: ProjectListViewModel, projectCount: Long?, scanState: MutableState<Boolean>) {
    ChooseProjectContent(LocalView.current.findFragment(), scanState, scanState).invoke(currentComposer, 0)
}
