/*
 * Shows a chart in Compose by hosting an IxveVioSurface through AndroidView and configuring it
 * through ChartSetupLambda. showGraph first checks the series lengths. It then shows a progress
 * indicator until the view factory runs. The factory sets the shared graphAlpha state to 1, which
 * hides the indicator and starts a 250 ms fade-in. The other helpers build a series style, a
 * Date-typed series and a y-axis from YAxisData, using the resource constants declared here.
 */
@file:JvmName("GraphSupport")

package app.graph

import android.content.Context
import android.graphics.Typeface
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.jalrezo.masterapp.R
import com.ixvevio.charting.visuals.IxveVioSurface
import java.util.Date
import java.util.Objects

@JvmField
val BOLD_FONT_RES = R.font.rightgrotesktext_bold

@JvmField
val AXIS_LABEL_COLOR_RES = R.color.graphAxisLabelColor

@JvmField
val COMPACT_FONT_RES = R.font.rightgrotesktext_compactmedium

@JvmField
val PRIMARY_LINE_COLOR_RES = R.color.graphLinePrimary

@JvmField
val SECONDARY_LINE_COLOR_RES = R.color.graphLineSecondary

@Composable
fun showGraph(
    modifier: Modifier,
    showGraph: Boolean,
    primaryDataSeries: GraphDataSeries,
    secondaryDataSeries: GraphDataSeries,
    timestampDataSeries: GraphDataSeries
) {
    val context = LocalContext.current
    // Starts at 0 and is set to 1 only by the view factory, so it drives both the indicator's
    // visibility and the fade target.
    val graphAlpha = remember { mutableFloatStateOf(0f) }
    val animatedAlpha by animateFloatAsState(
        targetValue = graphAlpha.floatValue,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        label = "Graph Alpha Animation"
    )

    // Nothing is drawn when the primary series lines up with neither of the other series
    val primarySize = primaryDataSeries.values.size
    // For example, sizes 10, 10 and 8 pass because the secondary series matches, while 10, 9 and 8
    // return early. The showGraph flag is not checked here and only reaches updateGraph.
    if (primarySize != secondaryDataSeries.values.size &&
        primarySize != timestampDataSeries.values.size
    ) {
        return
    }

    Box(contentAlignment = Alignment.Center) {
        // Shown until the chart view has been created and starts fading in
        AnimatedVisibility(
            visible = graphAlpha.floatValue == 0f,
            label = "Meister Graph loading indicator"
        ) {
            CircularProgressIndicator()
        }

        // The factory runs once when the view is created. The update block runs after it and again
        // on recompositions, so each run sets the chart up afresh through updateGraph.
        AndroidView(
            factory = {
                IxveVioSurface(context).also { graphAlpha.floatValue = 1f }
            },
            modifier = modifier
                .fillMaxSize()
                .graphicsLayer(alpha = animatedAlpha),
            update = { surface ->
                updateGraph(
                    surface,
                    context,
                    showGraph,
                    primaryDataSeries,
                    secondaryDataSeries,
                    timestampDataSeries
                )
            }
        )
    }
}

/** Sets the chart up on the surface with the three series: the chart-setup kind of ChartSetupLambda. */
fun updateGraph(
    surface: IxveVioSurface,
    context: Context,
    showGraph: Boolean,
    primaryDataSeries: GraphDataSeries,
    secondaryDataSeries: GraphDataSeries,
    timestampDataSeries: GraphDataSeries
) {
    // A new ChartSetupLambda is built on each call and applied to the surface straight away.
    ChartSetupLambda(context, showGraph, primaryDataSeries, secondaryDataSeries, timestampDataSeries).invoke(surface)
}

/**
 * Returns a new ta.a_2 whose a property gets the color and whose b property gets a transparent
 * color with 0f and false.
 */
fun createSeriesStyle(color: Int): ta.a_2 {
    val marker = ta.a_2()
    marker.a.b(Ja.A_2(color))
    marker.b.b(Ja.B_2(0f, Color.Transparent.toArgb(), false))
    // Marker size of 25 x 25
    if (marker.c != 25 || marker.d != 25) {
        marker.c = 25
        marker.d = 25
        marker.invalidateElement()
    }
    return marker
}

/**
 * Names a new Date-typed ba.a_2 from the string resource d.seriesName. Objects.equals tolerates a
 * null c, and h(Int.MIN_VALUE) runs only when the name changed.
 */
fun createDateLabelProvider(context: Context, d: GraphDataSeries): ba.a_2<Date> {
    val series = ba.a_2(Date::class.java)
    val seriesName = context.getString(d.seriesName)
    if (!Objects.equals(series.c, seriesName)) {
        series.c = seriesName
        series.h(Int.MIN_VALUE)
    }
    return series
}

/**
 * Builds a pa.I_2 axis from YAxisData, styling labels with both fonts, the axis color and the text
 * size dimension. Fields are reassigned, with e(true) called, only when they differ.
 */
fun createChart(context: Context, y: YAxisData): pa.I_2 {
    val font: Typeface? = ResourcesCompat.getFont(context, BOLD_FONT_RES)
    val color = ContextCompat.getColor(context, AXIS_LABEL_COLOR_RES)
    val compactFont: Typeface? = ResourcesCompat.getFont(context, COMPACT_FONT_RES)

    val labelSize = context.resources.getDimension(
        R.dimen.graphAxisLabelTextSize
    )

    val axis = pa.I_2(context)

    val axisName = y.axisName
    axis.b.b(axisName)
    if (!axis.v0.equals(axisName)) {
        axis.v0 = axisName
        axis.e(true)
    }

    axis.m(y.formatting)

    val pufferRange = y.pufferRange
    // The comparison is by reference, so an equal but distinct pufferRange object still triggers
    // e(true).
    if (axis.y0 !== pufferRange) {
        axis.y0 = pufferRange
        axis.e(true)
    }

    val alignmentProperty = axis.c
    alignmentProperty.b(y.alignment)
    // The cast throws ClassCastException if c.a is not a String after the alignment is applied.
    axis.d.b(alignmentProperty.a as String)

    axis.O0.b(Ja.d_2(font, labelSize, color, false))
    axis.N0.b(Ja.d_2(compactFont, labelSize, color, false))

    // The property's flag is reset whether or not the update succeeds
    val gravityProperty = axis.L0
    try {
        val gravity = y.gravity
        if (gravityProperty.a != gravity) {
            gravityProperty.a = gravity
            gravityProperty.a(gravity)
        }
    } finally {
        gravityProperty.b = false
    }

    // These settings are fixed and never depend on y.
    axis.J0.b(pa.r_2.Top)
    axis.K0.b(pa.q_2.Horizontal)
    axis.Z.b(false)
    axis.Y.b(false)
    return axis
}
