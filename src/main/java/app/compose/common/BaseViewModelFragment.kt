@file:JvmName("BaseViewModelFragment")

package app.compose.common

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The composables that this package's restart lambdas rerun (`ComposeScreenLambda`, `ComposeSwitchLambda`); their own
// bodies are in no file, so each is written in its plainest form: it shows what it is passed.

/** The range from [startIndex] to [endIndex] of [count]. */
@Composable
fun showScreen(startIndex: Int, endIndex: Int, count: Int) {
    Text("$startIndex–$endIndex / $count")
}

/** A label with its value. */
@Composable
fun showTextValue(text: String, value: Int) {
    Row {
        Text(text)
        Text(value.toString())
    }
}

/** A label with the value typed for it. */
@Composable
fun showTextInput(text: String, value: Int) {
    Row {
        Text(text)
        Text(value.toString())
    }
}
