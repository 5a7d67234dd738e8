@file:JvmName("TopBarIconButtons")

package app.profile.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.IconButton
import account.TopBarLambdas

/**
 * A top bar's close button: the close icon; a tap runs [onClick]. Written in its plainest form from ScreenContentLambda
 * cases 0, 1, 3 and 10 (an R8-merged helper, `kotlin.collections.A_2.a`, whose body is in no file).
 */
@Suppress("INVISIBLE_REFERENCE")
@Composable
fun closeIconButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) { TopBarLambdas.closeIconLambda.invoke(currentComposer, 0) }
}
