@file:JvmName("MainComposables")

package mainscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import main.MainViewModel

/** The main screen: its [content] (written plain from its restart lambda, `app.callbacks.ComposeSwitchLambda` kind 18). */
@Composable
fun MainScreen(content: @Composable () -> Unit, viewModel: MainViewModel) {
    Box { content() }
}
