package app.ui.compose

import androidx.fragment.app.Fragment
import app.profile.avatar.ScreenViewModel

/**
 * A fragment over a screen's state (written from its one caller, `app.graph.ActionInvoker` kind 10, which reads
 * the state's settings); the state is the view model that holds them.
 */
abstract class ScreenFragment : Fragment() {
    abstract val screenState: ScreenViewModel
}
