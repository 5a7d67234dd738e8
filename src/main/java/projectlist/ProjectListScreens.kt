@file:JvmName("ProjectListScreens")

package projectlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** The projects a list shows (written from `app.callbacks.ComposeRouterLambda` kind 10, which passes one). */
class ProjectListState(val projects: List<Any?>)

/** The projects, a tap hands one to [onProjectClick]; the button calls [onCreate] (written plain from its restart lambda, kind 10). */
@Composable
fun ProjectList(state: ProjectListState, onProjectClick: (Any?) -> Unit, onCreate: () -> Unit) {
    Column {
        for (project in state.projects) {
            Text(project.toString(), Modifier.clickable { onProjectClick(project) })
        }
        TextButton(onClick = onCreate) { Text(stringResource(R.string.ok)) }
    }
}
