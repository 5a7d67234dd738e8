/*
 * Draws range sliders and color bars for a color value. ColorRangeSlider paints its own filled and
 * unfilled bars behind a Slider with transparent colors. Each move is written into the caller's
 * state, then onChanged is called. ColorSwatchRange and ColorRangeSliderWithUnit both turn the
 * range into SRM with ColorUnit.toSrm and cut the matching span out of the shared palette. They
 * draw that span as a horizontal gradient: the first lays an inert Slider over it, the second a
 * draggable one whose value is in SRM. All three put MinMaxLabels under the bar.
 */
@file:JvmName("ColorRangeUi")

package app.ui2

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import app.ui.measure.ValueRange
import app.ui2.TextStyleConfig
import app.ui2.TextSize as FontSize
import app.ui2.TextColor
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorRangeSlider(
    floatState: MutableState<Float>,
    minMax: ValueRange,
    onChanged: () -> Unit,
) {
    // Bounds become floats both for the slider's valueRange and for the fraction that sizes the
    // two bars.
    val min = minMax.min.toFloat()
    val max = minMax.max.toFloat()
    // Remembered so the thumb keeps one interaction source across recompositions.
    val interactionSource = remember { mutableStateOf(MutableInteractionSource()) }
    // Reads go through the state instance held from the first composition, while onValueChange
    // writes to the current floatState parameter.
    val sliderState = remember { floatState }
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.height(36.dp)) {
            // Filled and remaining part of the range, drawn behind the transparent slider track
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
            ) {
                // Weight is the filled fraction, floored at 0.1 so the bar never collapses; with
                // min 0, max 40 and value 10 it is 0.25, and at value 0 it becomes 0.1.
                Box(
                    modifier = Modifier
                        .weight(maxOf((sliderState.value - min) / (max - min), 0.1f))
                        .height(36.dp)
                        .background(colorResource(R.color.attention100), CircleShape)
                )
                // Weight is the remaining fraction with the same floor; at value 40 of 0..40 it
                // would be 0 and becomes 0.1, so both ends keep a visible sliver.
                Box(
                    modifier = Modifier
                        .weight(maxOf(1f - (sliderState.value - min) / (max - min), 0.1f))
                        .height(36.dp)
                        .background(colorResource(R.color.gray10).copy(alpha = 0.5f), CircleShape)
                )
            }
            // Thumb and track colors are transparent so only the bars above show, but the thumb
            // lambda draws SliderDefaults.Thumb with its own default colors, so the thumb stays
            // visible.
            Slider(
                value = sliderState.value,
                onValueChange = {
                    floatState.value = it
                    onChanged()
                },
                colors = SliderDefaults.colors(
                    thumbColor = ComposeColor.Transparent,
                    activeTrackColor = ComposeColor.Transparent,
                    inactiveTrackColor = ComposeColor.Transparent
                ),
                thumb = { SliderDefaults.Thumb(interactionSource = interactionSource.value) },
                valueRange = min..max
            )
        }
        MinMaxLabels(minMax)
    }
}

@Composable
internal fun MinMaxLabels(minMax: ValueRange) {
    // SpaceBetween pushes the min label to the left edge and the max label to the right edge.
    Row(
        modifier = Modifier
            .padding(top = 2.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        ClickableLabel(
            text = minMax.minLabel(),
            style = TextStyleConfig(fontSize = FontSize.tiny, color = TextColor.secondary),
        )
        ClickableLabel(
            text = minMax.maxLabel(),
            style = TextStyleConfig(fontSize = FontSize.tiny, color = TextColor.secondary),
        )
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorSwatchRange(minMax: ValueRange, colorUnit: ColorUnit) {
    val min = minMax.min
    val max = minMax.max
    // Both bounds are converted from the given unit into SRM, so the palette lookup, slider range
    // and labels all work in SRM.
    val minValue = ColorUnit.toSrm(min.toFloat(), colorUnit)
    val maxValue = ColorUnit.toSrm(max.toFloat(), colorUnit)
    // Never changes, because the slider below discards every change.
    val sliderValue = remember { mutableFloatStateOf(0f) }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Falls back to the whole palette when the range cannot be cut out of it
        val colorsFromSrm = try {
            // Indices are the rounded SRM bounds, the upper one capped at the palette's last
            // index; SRM 4.6 to 12.3 cuts indices 5..12, eight colors. A negative lower index
            // throws and falls back to the full palette.
            ToolBeerColorConverterInputItem.colorsFromSrm.slice(
                minValue.roundToInt()..maxValue.roundToInt()
                    .coerceAtMost(ToolBeerColorConverterInputItem.colorsFromSrm.lastIndex)
            )
        } catch (e: Throwable) {
            null
        } ?: ToolBeerColorConverterInputItem.colorsFromSrm
        // Each palette entry is a color string parsed by Color.parseColor into a Compose color for
        // the gradient.
        val colors = colorsFromSrm.map { colorStr -> ComposeColor(Color.parseColor(colorStr)) }

        // The gradient spreads the sliced colors evenly across the width inside a pill shape.
        Box(
            modifier = Modifier
                .height(36.dp)
                .background(Brush.horizontalGradient(colors), CircleShape)
                .padding(2.dp)
        ) {
            // No thumb, no track and a no-op change handler: the slider only takes up the bar's
            // layout and leaves state untouched when dragged.
            Slider(
                value = sliderValue.floatValue,
                onValueChange = {},
                thumb = {},
                track = {},
                valueRange = minValue..maxValue
            )
        }

        // The upper label uses the SRM max capped at the palette end, so it matches the
        // end of the gradient.
        MinMaxLabels(
            ValueRange(
                minValue.roundToInt(),
                maxValue.coerceAtMost(ToolBeerColorConverterInputItem.colorsFromSrm.lastIndex.toFloat())
                    .roundToInt(),
                null
            )
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorRangeSliderWithUnit(
    floatState: MutableFloatState,
    minMax: ValueRange,
    currentColorUnit: ColorUnit
) {
    // Bounds are converted to SRM, so floatState holds an SRM value, not a value in
    // currentColorUnit.
    val minValue = ColorUnit.toSrm(minMax.min.toFloat(), currentColorUnit)
    val maxValue = ColorUnit.toSrm(minMax.max.toFloat(), currentColorUnit)

    val interactionSource = remember { mutableStateOf(MutableInteractionSource()) }
    val sliderState = remember { floatState }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Falls back to the whole palette when the range cannot be cut out of it
        val colorsFromSrm = try {
            // Same slicing and full-palette fallback as in ColorSwatchRange.
            ToolBeerColorConverterInputItem.colorsFromSrm.slice(
                minValue.roundToInt()..maxValue.roundToInt()
                    .coerceAtMost(ToolBeerColorConverterInputItem.colorsFromSrm.lastIndex)
            )
        } catch (e: Throwable) {
            null
        } ?: ToolBeerColorConverterInputItem.colorsFromSrm
        val colors = colorsFromSrm.map { colorStr -> ComposeColor(Color.parseColor(colorStr)) }

        Box(
            modifier = Modifier
                .height(36.dp)
                .background(Brush.horizontalGradient(colors), CircleShape)
                .padding(2.dp)
        ) {
            Slider(
                value = sliderState.value,
                onValueChange = { floatState.floatValue = it },
                thumb = { SliderDefaults.Thumb(interactionSource = interactionSource.value) },
                track = {},
                valueRange = minValue..maxValue
            )
        }

        // Labels use the rounded SRM bounds without the palette cap, so a max beyond the palette
        // end is shown as is while the gradient stops at the last palette color.
        MinMaxLabels(ValueRange(minValue.roundToInt(), maxValue.roundToInt(), null))
    }
}
