/*
 * Shows a heading and description, a progress bar filled to where value falls in range, and the
 * range's min and max labels under the bar's two ends.
 */
package app.recipe.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.ui.measure.ValueRange
import app.ui2.TextStyleConfig
import app.ui2.ClickableLabel
import app.ui2.TextSize
import app.ui2.TextWeight

@Composable
fun HeadingContent(
	title: String,
	description: String,
	value: Double,
	range: ValueRange
) {
	TextHeading(title)
	ClickableLabel(description)
	// The bar reads progress through a lambda when it is drawn. A zero gap and an empty stop
	// indicator draw one plain rounded bar.
	LinearProgressIndicator(
		progress = { range.fraction(value) },
		color = colorResource(R.color.attention100),
		trackColor = colorResource(R.color.gray10).copy(alpha = 0.5f),
		strokeCap = StrokeCap.Round,
		gapSize = 0.dp,
		drawStopIndicator = {}
	)
	// SpaceBetween places the min label at the left edge and the max label at the right, under the
	// ends of the bar.
	Row(
		modifier = Modifier.fillMaxWidth(1.0f),
		horizontalArrangement = Arrangement.SpaceBetween
	) {
		ClickableLabel(
			range.minLabel(),
			style = TextStyleConfig(fontSize = TextSize.tiny, fontWeight = TextWeight.light)
		)
		ClickableLabel(
			range.maxLabel(),
			style = TextStyleConfig(fontSize = TextSize.tiny, fontWeight = TextWeight.light)
		)
	}
}
