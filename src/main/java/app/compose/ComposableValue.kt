package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable that returns a value with the explicit composer of a plain (not composable) restart lambda, as
 * the compiled lambda did (`ScreenLambda`'s measure policy and nav controller); see [invokeComposable].
 */
fun <R> composableValue(composer: Composer, content: @Composable () -> R): R {
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> R)(composer, 0)
}
