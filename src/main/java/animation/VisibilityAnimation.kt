package animation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** An alpha that fades to 1 while [visible] and to 0 otherwise; written from its caller (the onboarding app list). */
@Composable
fun animateVisibilityAsState(visible: Boolean): State<Float> =
    animateFloatAsState(if (visible) 1f else 0f, label = "visibility")
