@file:JvmName("CollectionComposables")

package app.compose

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

// `kotlin.collections.CollectionComposables` of the restart lambdas: own code under an invented package (the
// Kotlin package can't hold it), written here beside its callers (docs/names.md).

/** An action's button, a tap calls [onClick] (written plain from `ComposableSwitchLambda` kind 21). */
@Composable
fun actionContent(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.ok)) }
}
