package listheader

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/** The header above a navigable recipe list (written from its caller, RecipeListContent kind 1). */
@Composable
fun ListHeader() {
    Text(stringResource(R.string.recipes), Modifier.fillMaxWidth().padding(16.dp))
}
