@file:JvmName("RefractiveIndexMeasure35")

package account

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * The section that leads to the brewing and the lab app (written from its restart lambda, `account.ComposeSection`
 * kind 0, whose parameters are named so; its body is in no file): one button for each, under the app's name.
 */
@Composable
fun section(onNavigateToBrewing: () -> Unit, onNavigateToLab: () -> Unit) {
    Column {
        TextButton(onClick = onNavigateToBrewing) { Text(stringResource(JalreZoApp.brewMeister.nameStringRes())) }
        TextButton(onClick = onNavigateToLab) { Text(stringResource(JalreZoApp.labMeister.nameStringRes())) }
    }
}
