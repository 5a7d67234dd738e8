@file:JvmName("SemanticsUtils")

package app.bytes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.brewing.project.AbvReading

/**
 * A recorded ABV reading's row (written from its restart lambda, `account.ComposeLambda` kind 1, over the reading the
 * code names `ItemEntity`; its body is in no file): the ABV in percent, dimmed unless [highlighted].
 */
@Composable
fun itemSection(reading: AbvReading, modifier: Modifier, highlighted: Boolean) {
    Text("%.1f %%".format(reading.abv), modifier, color = if (highlighted) Color.Unspecified else Color.Gray)
}
