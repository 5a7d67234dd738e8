@file:JvmName("StyleComposables")

package app.style.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.measure.ValueRange
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.clickable
import app.ui2.Dimens
import app.ui2.TextSize
import app.ui2.TextStyleConfig
import app.ui2.TextWeight
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import components.AppText

// The style guide's detail of one style (written from its callers, StyleContent and the styles
// sheet): its name and category, the ranges the style gives, and its notes.

/** The ranges a style gives, each with its title and unit; a range shows when both ends are set. */
fun styleDetailGridItems(style: Style): List<StyleDetailGridItem> = listOfNotNull(
    range(R.string.original_gravity, style.minOriginalGravitySG, style.maxOriginalGravitySG, 3, R.string.unit_sg),
    range(R.string.final_gravity, style.minFinalGravitySG, style.maxFinalGravitySG, 3, R.string.unit_sg),
    range(R.string.abv, style.minABV, style.maxABV, 1, R.string.percentage_v_v),
    range(R.string.style_bitterness, style.minBitternessIBU, style.maxBitternessIBU, 0, R.string.unit_ibu),
    range(R.string.style_color, style.minColorSRM, style.maxColorSRM, 0, R.string.unit_srm),
    range(R.string.recording_wine_harvest_brix, style.minHarvestBrix, style.maxHarvestBrix, 1, R.string.unit_brix),
    range(R.string.sugar_in_honey, style.minSugarInHoney, style.maxSugarInHoney, 1, R.string.unit_percent),
    range(R.string.potential_alcohol, style.minPotentialAlcohol, style.maxPotentialAlcohol, 1, R.string.percentage_v_v),
    range(R.string.additional_value_total_acid_title, style.minTotalAcid, style.maxTotalAcid, 1, R.string.unit_grams_per_liter),
    range(R.string.additional_value_ph_title, style.minPhValue, style.maxPhValue, 2, R.string.unit_none),
    range(R.string.additional_value_residual_sugar_title, style.minResidualSugar, style.maxResidualSugar, 1, R.string.unit_grams_per_liter),
)

private fun range(title: Int, min: Number?, max: Number?, decimals: Int, unit: Int) =
    if (min != null && max != null) StyleDetailGridItem(title, ValueRange(min.toDouble(), max.toDouble(), decimals), unit) else null

@Composable
fun StyleDetail(style: Style) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemPadding),
    ) {
        AppText(style.name, style = TextStyleConfig(fontWeight = TextWeight.bold, fontSize = TextSize.title2))
        style.category?.let { AppText(it) }
        for (item in styleDetailGridItems(style)) {
            DetailRow(
                stringResource(item.titleResId),
                "${item.minMax.minLabel()} – ${item.minMax.maxLabel()} ${stringResource(item.unitResId)}".trim(),
            )
        }
        style.notes?.let { DetailRow(stringResource(R.string.notes), it) }
    }
}

/** A title at the start and its value at the end of one row. */
@Composable
fun DetailRow(title: String, desc: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        AppText(title, style = TextStyleConfig(fontWeight = TextWeight.semiBold))
        AppText(desc)
    }
}

/** A style's name as the detail's title (written from its restart lambda, `app.compose.ComposeStringAction` kind 1). */
@Composable
fun StyleTitle(text: String) {
    AppText(text, style = TextStyleConfig(fontWeight = TextWeight.bold, fontSize = TextSize.title2))
}

/** A style's description (written from its restart lambda, `app.compose.ComposeStringAction` kind 2). */
@Composable
fun StyleDescription(text: String) {
    AppText(text)
}

/** The detail's close icon (written from its restart lambda, `app.compose.ComposableSwitchLambda` kind 9). */
@Composable
fun styleDetail(onClose: () -> Unit) {
    androidx.compose.material3.IconButton(onClick = onClose) {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Close, contentDescription = null)
    }
}

/** A range's title and its min – max with the unit, as [StyleDetail]'s rows (written from its restart lambda, `ComposableArgsLambda` kind 6). */
@Composable
fun valueRangeRow(modifier: Modifier, title: String, range: ValueRange, unit: String) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        AppText(title, style = TextStyleConfig(fontWeight = TextWeight.semiBold))
        AppText("${range.minLabel()} – ${range.maxLabel()} $unit".trim())
    }
}

/** A settings row: its title and the view model's value; a tap calls [onClick] (written from its restart lambda, `app.callbacks.ComposeRouterLambda` kind 8). */
@Composable
fun SettingsSection(title: String, settings: SettingsViewModel, onClick: () -> Unit) {
    val value = settings.mutableData.observeAsState()
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), horizontalArrangement = Arrangement.SpaceBetween) {
        AppText(title, style = TextStyleConfig(fontWeight = TextWeight.semiBold))
        AppText(value.value ?: "")
    }
}

/** A style's card: its name and category, the colour unit's name beside (written from its restart lambda, `ComposeRouterLambda` kind 9). */
@Composable
fun StyleCard(style: Style, colorUnit: com.jalrezo.masterapp.enums.ColorUnit, modifier: Modifier) {
    Column(modifier.fillMaxWidth().padding(Dimens.itemPadding)) {
        AppText(style.name, style = TextStyleConfig(fontWeight = TextWeight.bold))
        style.category?.let { AppText(it) }
        AppText(stringResource(colorUnit.stringResId))
    }
}

/** A style's colour range in [colorUnit], or the unit alone while the range is unset (written from its restart lambda, `app.callbacks.ComposeSwitchLambda` kind 4). */
@Composable
fun StyleColorRow(style: Style, colorUnit: com.jalrezo.masterapp.enums.ColorUnit) {
    // The stored SRM values are shown in colorUnit the way a recipe card shows its colour.
    val item = range(R.string.style_color, style.minColorSRM?.let { com.jalrezo.masterapp.enums.ColorUnit.toSrm(it.toFloat(), colorUnit) },
        style.maxColorSRM?.let { com.jalrezo.masterapp.enums.ColorUnit.toSrm(it.toFloat(), colorUnit) }, 0, colorUnit.stringResId)
    if (item != null) valueRangeRow(Modifier, stringResource(item.titleResId), item.minMax, stringResource(item.unitResId))
    else DetailRow(stringResource(R.string.style_color), stringResource(colorUnit.stringResId))
}
