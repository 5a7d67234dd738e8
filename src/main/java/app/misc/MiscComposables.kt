@file:JvmName("MiscComposablesKt")

package app.misc

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.height
import com.jalrezo.masterapp.R

// Written from their restart lambda (`app.compose.ComposeIntAction` kinds 5, 6): they take no argument
// and their bodies are in no file, so each is a plain space.

@Composable
fun MiscBanner() {
    Box(Modifier.fillMaxWidth())
}

@Composable
fun MiscFooter() {
    Spacer(Modifier.height(dimensionResource(R.dimen.padding_standard)))
}
