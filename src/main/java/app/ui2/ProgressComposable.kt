@file:JvmName("ProgressComposable")

package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

// The spinners shown while a screen or a part of it loads.

/** A spinner in the middle of the given area. */
@Composable
fun ProgressComposable(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = colorResource(R.color.primarySaturated))
    }
}

/** A spinner centred in the available width, with space around it. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    ProgressComposable(modifier.fillMaxWidth().padding(16.dp))
}

/** A spinner sized by the given modifier. */
@Composable
fun Progress(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier, color = colorResource(R.color.primarySaturated))
}
