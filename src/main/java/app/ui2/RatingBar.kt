package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import com.jalrezo.masterapp.R

/**
 * Five stars showing [state] (null: none lit); when [editable], a tapped star sets the rating to its
 * number (written from its caller, the completed-batch summary's rate row).
 */
@Composable
fun RatingBar(state: MutableState<Int?>, editable: Boolean = false) {
    Row {
        for (star in 1..5) {
            val lit = (state.value ?: 0) >= star
            Icon(
                Icons.Filled.Star,
                contentDescription = null,
                tint = colorResource(if (lit) R.color.primary else R.color.fontButtonDisabled),
                modifier = Modifier
                    .semantics { contentDescription = "star $star"; selected = lit }
                    .clickable(enabled = editable) { state.value = star }
            )
        }
    }
}
