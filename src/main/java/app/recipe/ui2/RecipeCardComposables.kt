/*
 * Renders a recipe summary card: a header row with the style name and a style icon, then a run of
 * measurement items handed to ProgressSection. RecipeCard decides which items exist, using the app
 * flavour flags and, for wine, which measurements are non-null on the recipe. Each measurement
 * item reads one value from Recipe, builds a label with UnitFormatter plus a localized unit, and
 * builds a ValueRange from the Style's min and max, or from fixed defaults when the style is null.
 * All of them except beer colour and fermentation go through RecipeCardProgressSection, which
 * wraps HeadingContent in RecipeGridItemView.
 */
package app.recipe.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import app.brewing.project.Recipe
import app.brewing.project.RecipeState
import app.format.UnitFormatter
import app.ui.measure.ValueRange
import app.ui2.TextStyleConfig
import app.ui2.ClickableLabel
import app.image.rememberStyleIconPainter as styleIconPainter
import app.measure.core.resolution

@Composable
fun RecipeCard(
    recipeWithData: RecipeState,
    currentColorUnit: ColorUnit,
    borderSize: Dp = 8.dp,
    verticalSpacing: Dp = 16.dp
) {
    val recipe = recipeWithData.recipe
    val style = recipeWithData.style

    // Builds the ordered item list on every recomposition. Original and final gravity always come
    // first and fermentation always comes last. A brew build gets six entries. A wine build gets
    // between three and nine, depending on how many optional values are non-null. If neither flag
    // is set, only the three shared entries remain.
    val rightComposables = buildList<@Composable () -> Unit> {
        // Reads the resolution once and hands it to both gravity items, so original and final
        // gravity share one setting.
        val sgResolution = UnitEnum.specificGravityBeerCoefficient.resolution
        add { OriginalGravityItemView(recipe, style, sgResolution) }
        add { FinalGravityItemView(recipe, style, sgResolution) }

        // This is an else-if, so when both flags are true only the brew items are added.
        if (JalreZoApp.isBrewMeister) {
            add { ABVItemView(recipe, style) }
            add { BitternessItemView(recipe, style) }
            add { BeerColorItemView(recipe, currentColorUnit) }
        } else if (JalreZoApp.isWineMeister) {
            // Each wine measurement gets an item only when the recipe holds a value for it. An
            // absent measurement drops out of the list instead of showing a zero entry.
            recipe.harvestBrix?.let {
                add { HarvestBrixItemView(recipe, style) }
            }
            recipe.sugarInHoney?.let {
                add { SugarInHoneyItemView(recipe, style) }
            }
            recipe.potentialAlcohol?.let {
                add { PotentialAlcoholItemView(recipe, style) }
            }
            recipe.totalAcid?.let {
                add { TotalAcidItemView(recipe, style) }
            }
            recipe.phValue?.let {
                add { PHValueItemView(recipe, style) }
            }
            recipe.residualSugar?.let {
                add { ResidualSugarItemView(recipe, style) }
            }
        }

        add { FermentationItemView(recipe) }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(borderSize, verticalSpacing)
    ) {
        StyleInfoView(
            recipeWithData = recipeWithData,
            style = style
        )
        // ProgressSection receives the list in the order it was built above, so that build order
        // sets the display order.
        ProgressSection(rightComposables = rightComposables)
    }
}

@Composable
internal fun StyleInfoView(
    recipeWithData: RecipeState,
    style: Style?,
    modifier: Modifier = Modifier
) {
    // Places the text column on the left and the style image on the right. The column's weight(1f)
    // lets the text take all the width the image leaves free.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    ) {
        // テキスト表示
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            TextHeading(text = stringResource(R.string.style))
            // A null style falls back to the localized custom-style label. The label may wrap to
            // two lines, while headings stay on one.
            ClickableLabel(text = style?.name ?: stringResource(R.string.custom_style), maxLines = 2)
        }
        RecipeCardImage(recipeWithData)
    }
}

@Composable
internal fun TextHeading(text: String) {
    // Shared small heading style, semi-bold, tiny and secondary-coloured, clamped to one line. The
    // card and the beer colour item both use it.
    ClickableLabel(
        text = text,
        style = TextStyleConfig(
            fontWeight = app.ui2.TextWeight.semiBold,
            fontSize = app.ui2.TextSize.tiny,
            color = app.ui2.TextColor.secondary,
        ),
        maxLines = 1
    )
}

// 汎用的なグリッドアイテム
@Composable
private fun RecipeGridItemView(
    content: @Composable () -> Unit
) {
    // Stacks the item's content with 4dp between children, so every grid item keeps the same
    // vertical rhythm.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        content()
    }
}

// 各種ビューアイテム
@Composable
fun FermentationItemView(recipe: Recipe) =
    RecipeGridItemView { FermentationContent(recipe) }

/**
 * Single funnel that turns a title, a raw value, a formatted label and a range into one grid item
 * via HeadingContent.
 */
@Composable
private fun RecipeCardProgressSection(
    title: String,
    value: Double,
    displayText: String,
    range: ValueRange
) {
    RecipeGridItemView {
        HeadingContent(title = title, description = displayText, value = value, range = range)
    }
}

@Composable
private fun OriginalGravityItemView(recipe: Recipe, style: Style?, sgResolution: Int) {
    val title = stringResource(R.string.original_gravity)
    // A missing gravity becomes 0.0, which is below the 1.000 default minimum. The label formats
    // the same fallback.
    val value = recipe.originalGravitySG ?: 0.0
    val displayText = "${
        UnitFormatter.format(
            recipe.originalGravitySG ?: 0.0,
            UnitEnum.specificGravityBeerCoefficient
        )
    } ${stringResource(R.string.measurement_units_sg_short_name)}"
    // Without a style the range runs from 1.000 to 1.200. For example, an original gravity of
    // 1.050 with no style is passed with bounds 1.000 and 1.200 and the shared SG resolution.
    val range = ValueRange(
        style?.minOriginalGravitySG ?: 1.000,
        style?.maxOriginalGravitySG ?: 1.200,
        sgResolution
    )
    RecipeCardProgressSection(title, value, displayText, range)
}

@Composable
private fun FinalGravityItemView(recipe: Recipe, style: Style?, sgResolution: Int) {
    val title = stringResource(R.string.final_gravity)
    val value = recipe.finalGravitySG ?: 0.0
    val displayText = "${
        UnitFormatter.format(
            recipe.finalGravitySG ?: 0.0,
            UnitEnum.specificGravityBeerCoefficient
        )
    } ${stringResource(R.string.measurement_units_sg_short_name)}"
    // Uses the same 1.000 to 1.200 defaults as original gravity when the style gives no
    // final-gravity bounds.
    val range = ValueRange(
        style?.minFinalGravitySG ?: 1.000,
        style?.maxFinalGravitySG ?: 1.200,
        sgResolution
    )
    RecipeCardProgressSection(title, value, displayText, range)
}

@Composable
private fun HarvestBrixItemView(recipe: Recipe, style: Style?) {
    val title = stringResource(R.string.recording_wine_harvest_brix)
    val value = recipe.harvestBrix ?: 0.0
    val displayText = "${
        recipe.harvestBrix?.let { UnitFormatter.format(it, UnitEnum.brix) }
    } ${stringResource(R.string.measurement_units_brix_short_name)}"
    // Harvest Brix defaults to the range 0 to 30, using the brix unit's resolution.
    val range = ValueRange(
        style?.minHarvestBrix ?: 0.0,
        style?.maxHarvestBrix ?: 30.0,
        UnitEnum.brix.resolution
    )
    RecipeCardProgressSection(title, value, displayText, range)
}

@Composable
private fun SugarInHoneyItemView(recipe: Recipe, style: Style?) {
    val title = stringResource(R.string.sugar_in_honey)
    val value = recipe.sugarInHoney ?: 0.0
    val displayText = "${
        recipe.sugarInHoney?.let { UnitFormatter.format(it, UnitEnum.brix) }
    } ${stringResource(R.string.measurement_units_brix_short_name)}"
    // Sugar in honey uses the same brix formatting, unit label and 0 to 30 default range as
    // harvest Brix.
    val range = ValueRange(
        style?.minSugarInHoney ?: 0.0,
        style?.maxSugarInHoney ?: 30.0,
        UnitEnum.brix.resolution
    )
    RecipeCardProgressSection(title, value, displayText, range)
}

@Composable
private fun PotentialAlcoholItemView(recipe: Recipe, style: Style?) {
    val title = stringResource(R.string.potential_alcohol)
    val value = recipe.potentialAlcohol ?: 0.0
    // The percent sign is joined with no space, unlike the other items, which put a space before
    // their unit.
    val displayText = "${
        recipe.potentialAlcohol?.let { UnitFormatter.format(it, UnitEnum.alcoholVolume) }
    }%"
    val range = ValueRange(
        style?.minPotentialAlcohol ?: 0.0,
        style?.maxPotentialAlcohol ?: 25.0,
        UnitEnum.alcoholVolume.resolution
    )
    RecipeCardProgressSection(title, value, displayText, range)
}

@Composable
private fun TotalAcidItemView(recipe: Recipe, style: Style?) {
    val title = stringResource(R.string.additional_value_total_acid_title)
    val value = recipe.totalAcid ?: 0.0
    val displayText = "${
        recipe.totalAcid?.let { UnitFormatter.formatNumber(it, 1) }
    } ${stringResource(R.string.grams_per_liter_short)}"
    // Total acid is printed with one decimal and labelled grams per litre. The range defaults to 0
    // to 10 with a literal third argument of 1.
    val range = ValueRange(
        style?.minTotalAcid ?: 0.0,
        style?.maxTotalAcid ?: 10.0,
        1
    )
    RecipeCardProgressSection(title, value, displayText, range)
}

@Composable
private fun PHValueItemView(recipe: Recipe, style: Style?) {
    val title = stringResource(R.string.additional_value_ph_title)
    val value = recipe.phValue ?: 0.0
    // pH follows the total-acid pattern: one decimal, a 0 to 10 default range and a literal third
    // argument of 1.
    val displayText = "${recipe.phValue?.let { UnitFormatter.formatNumber(it, 1) }} ${
        stringResource(
            R.string.additional_value_ph_unit
        )
    }"
    val range = ValueRange(
        style?.minPhValue ?: 0.0,
        style?.maxPhValue ?: 10.0,
        1
    )
    RecipeCardProgressSection(title, value, displayText, range)
}

@Composable
private fun BitternessItemView(recipe: Recipe, style: Style?) {
    val title = stringResource(R.string.bitterness)
    val value = recipe.bitternessIBU ?: 0.0
    // Interpolates bitternessIBU directly, without UnitFormatter, so the label shows the raw
    // Double.
    val displayText = "${recipe.bitternessIBU} ${stringResource(R.string.ibu)}"
    // The range defaults to 1 to 100 and passes 0 as the third argument.
    val range = ValueRange(
        style?.minBitternessIBU ?: 1,
        style?.maxBitternessIBU ?: 100,
        0
    )
    RecipeCardProgressSection(title, value, displayText, range)
}

@Composable
fun BeerColorItemView(
    recipe: Recipe,
    currentColorUnit: ColorUnit,
    modifier: Modifier = Modifier
) {
    // Builds its own layout instead of using RecipeGridItemView, with 1dp spacing under the
    // heading rather than 4dp.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        TextHeading(text = stringResource(R.string.beer_color))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Passes the stored SRM (0.0 when absent) and the chosen unit through ColorUnit.toSrm,
            // formats the result with zero digits, and appends the unit's own label.
            ClickableLabel(
                text = "${
                    UnitFormatter.formatNumber(
                        ColorUnit.toSrm((recipe.colorSRM ?: 0.0).toFloat(), currentColorUnit),
                        digits = 0
                    )
                } ${stringResource(currentColorUnit.stringResId)}"
            )
            // The shadow sits on the outer box and follows CircleShape, so it outlines the round
            // swatch.
            Box(
                modifier = Modifier.shadow(2.dp, CircleShape)
            ) {
                // A 26dp circle in the slider thumb colour sits behind a centred 20dp circle,
                // leaving a 3dp ring around the swatch.
                Box(
                    modifier = Modifier.size(26.dp)
                        .clip(CircleShape)
                        .background(color = colorResource(R.color.sliderThumbColorSlider))
                )
                // The swatch colour always comes from the raw SRM value, so it does not change
                // with the selected display unit.
                Box(
                    modifier = Modifier.align(Alignment.Center)
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(color = Color(ToolBeerColorConverterInputItem.getColorFromSrm(recipe.colorSRM ?: 0.0)))
                )
            }
        }
    }
}

@Composable
private fun ABVItemView(recipe: Recipe, style: Style?) {
    val title = stringResource(R.string.abv)
    val value = recipe.abv ?: 0.0
    val displayText = "${
        UnitFormatter.format(
            recipe.abv ?: 0.0,
            UnitEnum.alcoholVolume
        )
    }%"
    // Without a style, ABV is given the range 0 to 15 with the alcohol-volume resolution.
    val range = ValueRange(
        style?.minABV ?: 0.0,
        style?.maxABV ?: 15.0,
        UnitEnum.alcoholVolume.resolution
    )
    RecipeCardProgressSection(title, value, displayText, range)
}

@Composable
private fun ResidualSugarItemView(recipe: Recipe, style: Style?) {
    val title = stringResource(R.string.additional_value_residual_sugar_title)
    val value = recipe.residualSugar ?: 0.0
    // The value is formatted with the brix unit's rules but labelled grams per litre. The range
    // defaults to 0 to 30 with a literal third argument of 2.
    val displayText = "${
        recipe.residualSugar?.let { UnitFormatter.format(it, UnitEnum.brix) }
    } ${stringResource(R.string.grams_per_liter_short)}"
    val range = ValueRange(
        style?.minResidualSugar ?: 0.0,
        style?.maxResidualSugar ?: 30.0,
        2
    )
    RecipeCardProgressSection(title, value, displayText, range)
}

@Composable
fun RecipeCardImage(recipeState: RecipeState?) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colour is resolved here because colorResource is composable and cannot be called
        // inside the drawBehind lambda, which is a plain draw scope.
        val backgroundColor = colorResource(R.color.backgroundProjectListItemImageView)

        // When recipeState or its recipe is null, the painter helper receives a null icon.
        val recipeImagePainterState = styleIconPainter(recipeState?.recipe?.styleIcon, LocalContext.current)

        // Modifier order matters here. drawBehind runs before padding, so the background circle
        // fills the full 60dp box while the image content is inset 8dp from the bottom.
        Image(
            painter = recipeImagePainterState,
            contentDescription = "",
            modifier = Modifier
                .size(60.dp)
                .drawBehind {
                    // With no radius given, drawCircle uses half the smaller side, a 30dp radius
                    // centred in the 60dp box.
                    drawCircle(color = backgroundColor)
                }
                .padding(bottom = 8.dp)
        )
    }
}
