package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import theme.CardShape

/** The frame of a tappable input (written from its caller, the recording form's date and time fields): the text field background, padded. */
@Composable
fun Modifier.inputFieldFrame(): Modifier =
    background(colorResource(R.color.backgroundTextField), CardShape).padding(horizontal = 8.dp, vertical = 4.dp)
