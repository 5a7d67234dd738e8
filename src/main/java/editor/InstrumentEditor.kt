@file:JvmName("InstrumentEditor")

package editor

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.brewing.ApiConfig
import app.settings.MeasurementType

// Written from its restart lambda (app.ui.screens.ScreenLambdaWrapper kind 1): edits the value of
// one numbered entry; each edit hands the number typed (null when not a number) to callback.

@Composable
fun render(
    index: Int,
    value: Int?,
    measurementType: MeasurementType,
    apiConfig: ApiConfig,
    callback: (Int?) -> Unit,
) {
    OutlinedTextField(
        value = value?.toString().orEmpty(),
        onValueChange = { callback(it.toIntOrNull()) },
        label = { Text("${index + 1}") },
        suffix = apiConfig.stringResId?.let { res -> { Text(stringResource(res)) } },
    )
}
