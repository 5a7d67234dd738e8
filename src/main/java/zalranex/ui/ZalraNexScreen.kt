@file:JvmName("ZalraNexScreenKt")

package zalranex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

/** The screen's background, a tap on it calls [onClick] (written from its restart lambdas, `animation.ComposableLambda` kind 5, `app.compose.ComposableSwitchLambda` kind 20). */
@Composable
fun showScreenBackground(onClick: () -> Unit) {
    Box(Modifier.fillMaxSize().background(colorResource(R.color.backgroundScreen)).clickable(onClick = onClick))
}
