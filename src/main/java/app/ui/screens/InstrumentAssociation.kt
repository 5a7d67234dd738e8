/*
 * Two stateless pickers that report taps through callback. instrumentList draws a title over a row
 * of tappable counts. instrumentContent draws one numbered, tappable entry together with its
 * value.
 */
@file:JvmName("InstrumentAssociation")

package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.brewing.ApiConfig
import app.settings.MeasurementType

// Written from their restart lambdas (ScreenContentWrapper, ScreenLambdaWrapper kind 0): a count
// picker titled by resId, and one numbered entry of a feature's list.

@Composable
fun instrumentList(
    resId: Int,
    measurementType: MeasurementType,
    apiConfig: ApiConfig,
    minCount: Int,
    maxCount: Int,
    limit: Int,
    selectedValue: Int?,
    callback: (Int) -> Unit,
) {
    Column {
        Text(stringResource(resId))
        Row {
            // The range is inclusive and capped by limit. For example, minCount 1, maxCount 5 and
            // limit 3 show 1, 2 and 3. If the cap falls below minCount the range is empty, and
            // only the title shows.
            for (count in minCount..minOf(maxCount, limit)) {
                // Only the count equal to selectedValue is bold; a null selectedValue leaves every
                // count plain.
                Text(
                    count.toString(),
                    Modifier.clickable { callback(count) },
                    fontWeight = if (count == selectedValue) FontWeight.Bold else null,
                )
            }
        }
    }
}

@Composable
fun instrumentContent(
    index: Int,
    value: Int?,
    measurementType: MeasurementType,
    apiConfig: ApiConfig,
    callback: (Int) -> Unit,
) {
    Row(Modifier.clickable { callback(index) }) {
        // index is zero-based but shown one-based: index 0 reads "1", while callback still
        // receives 0.
        Text("${index + 1}")
        // A null value shows as empty text, not "null".
        Text(value?.toString().orEmpty())
        // The label shows only when apiConfig has a string resource.
        apiConfig.stringResId?.let { Text(stringResource(it)) }
    }
}
