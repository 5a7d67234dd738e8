package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The three composable slots that StyleLambdas wraps (written from its fields; no call tells their
 * bodies, so each is the plainest of its kind: a slider showing no value, a divider, a slider thumb).
 */
object SliderLambdas {
    @JvmField
    val sliderLambda: @Composable () -> Unit = { Slider(value = 0f, onValueChange = {}, enabled = false) }

    @JvmField
    val dividerLambda: @Composable () -> Unit = { HorizontalDivider() }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField
    val sliderThumbLambda: @Composable () -> Unit = {
        SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
    }
}
