package app.navigation

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.jalrezo.masterapp.R
import kotlinx.serialization.Serializable

/** The start route of `ScreenLambda`'s nav host (its last kind), written from that call: the one route it names. */
@Serializable
data object AppRoute

/**
 * The graph builder of that nav host (the first commit's `DispatchLambda(onNavigate, navController, route, 12)`, a
 * form whose body is in no file), written from its call in its plainest form: the one destination the code names,
 * [route], whose screen runs [onNavigate]; [navController] is the host's controller.
 */
class AppRouteGraph(
    private val onNavigate: () -> Unit,
    private val navController: NavHostController,
    private val route: AppRoute,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<AppRoute> {
            TextButton(onClick = onNavigate) { Text(stringResource(R.string.continue_button_title)) }
        }
    }
}
