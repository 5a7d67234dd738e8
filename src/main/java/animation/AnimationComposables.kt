@file:JvmName("AnimationComposables")

package animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** A learn-more button that fades in (written plain from its restart lambda, `app.compose.ComposableSwitchLambda` kind 16). */
@Composable
fun animatedContent(onClick: () -> Unit) {
    AnimatedVisibility(visible = true) {
        TextButton(onClick = onClick) { Text(stringResource(R.string.learn_more)) }
    }
}
