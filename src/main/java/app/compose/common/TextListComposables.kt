@file:JvmName("TextListComposables")

package app.compose.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A list of texts, one line each (written from its one caller, `app.onboarding.WelcomeArgsLambda` kind 1, which reruns
 * it with two ints, the texts and a defaults mask; its own body is in no file, nor what the two ints set, so they
 * are taken and not used).
 */
@Composable
fun invokeTextList(first: Int, second: Int, lines: Array<String> = emptyArray()) {
    Column {
        lines.forEach { Text(it) }
    }
}
