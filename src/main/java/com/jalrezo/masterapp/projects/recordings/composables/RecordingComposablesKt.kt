/*
 * Renders recording rows for a list in Jetpack Compose. RecordingView draws the first line of a
 * row from a Recording and its ProjectWithData: an optional device image, a correction or info
 * icon, the measured value with its unit, a gravity abbreviation or label title, then the
 * timestamp, a selection check and an arrow. It chooses one measure unit for the row and passes it
 * down, and it calls SecondLine only when there is a gravity percentage or a custom value to show.
 * SecondLine uses CustomValueView for each of those value and unit pairs. recordingRow is a
 * standalone row of a title and a description.
 */
@file:JvmName("RecordingComposablesKt")

package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Recording
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.enums.UnitEnum
import app.brewing.project.ProjectWithData
import app.measure.core.Measurement2
import app.measure.core.MeasureUnitFactory
import app.ui2.ClickableLabel
import components.RoundInstrumentImage
import components.RoundInstrumentImageSize as InstrumentImageSize
import app.ui2.ArrowDropUpIcon
import app.ui2.InfoIcon
import app.ui2.arrowIcon
import app.ble.coroutines.MeasurementSettingsRepository
import fermentation.FermentationMethodsFactory
import compat.DeviceChecks
import formatting.TimestampFormatter
import ui.ShowTitle
import chart.RecordingChart
import app.ui2.TextStyleConfig
import app.ui2.TextSize as FontSize
import app.ui2.TextWeight as FontWeight
import app.ble.coroutines.blockingFirst
import com.jalrezo.masterapp.enums.PressureUnit
import app.ui2.TextColor
import java.util.Locale

/**
 * A recording's row of a title and its text (written from its caller, app.style.detail.TextArgsContent's
 * last kind, which hands on what it returns).
 */
@Composable
fun recordingRow(title: String, desc: String, flags: Int): Any {
    // SpaceBetween puts the title at the start and the description at the end, and each is cut to
    // one line.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        ClickableLabel(title, style = TextStyleConfig(fontWeight = FontWeight.semiBold), maxLines = 1)
        ClickableLabel(desc, style = TextStyleConfig(color = TextColor.secondary), maxLines = 1)
    }
    return Unit
}

@Composable
fun CustomValueView(value: String, unit: String) {
    // Both labels share this weight and size and differ only in color, so the unit reads lighter
    // than its value.
    val fontWeight = FontWeight.semiBold
    val fontSize = FontSize.tiny
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ClickableLabel(
            value,
            style = TextStyleConfig(
                fontWeight = fontWeight,
                fontSize = fontSize,
                color = TextColor.secondary
            ),
            maxLines = 1
        )
        ClickableLabel(
            unit,
            style = TextStyleConfig(
                fontWeight = fontWeight,
                fontSize = fontSize,
                color = TextColor.secondaryLight
            ),
            maxLines = 1
        )
    }
}

@Composable
fun RecordingView(
    modifier: Modifier = Modifier,
    recording: Recording,
    projectWithData: ProjectWithData,
    measureUnitsFactory: MeasureUnitFactory,
    dataStoreRepository: MeasurementSettingsRepository,
    fermentationMethodsFactory: FermentationMethodsFactory,
    showArrow: Boolean = true,
    unit: UnitEnum? = null,
    showDeviceIcon: Boolean = false,
    tiltColor: TiltColor? = null,
    selected: Boolean = false
) {
    val context = MasterApp.appContext
    val project = projectWithData.project
    // remember has no keys here, so the unit built on first composition stays in use even if unit
    // or project.measureType later changes. An explicit unit takes priority over the project's
    // measure type.
    val measureUnit = remember {
        if (unit != null) {
            measureUnitsFactory.createDefault(unit = unit)
        } else {
            measureUnitsFactory.createForMeasureType(measureType = project.measureType)
        }
    }
    val originalGravity = projectWithData.getOriginalGravity()
    // The raw unit argument, which may be null, goes to the formatter instead of measureUnit, and
    // the value is formatted relative to the original gravity recording.
    val measuredValue = recording.projectData.formatMeasuredValue(
        recordB = originalGravity,
        ub = project,
        measureUnitsFactory = measureUnitsFactory,
        dataStoreRepository = dataStoreRepository,
        ue = unit
    )
    // Keeps only additional values whose type and type.defaultType are both non-null; a null type
    // is dropped through the safe call. SecondLine rebuilds the same list, so the two always agree
    // on what counts as a custom value.
    val customValues = buildList {
        recording.additionalValues.forEach {
            if (it.type?.defaultType != null) {
                add(it)
            }
        }
    }
    val deviceIcon =
        remember(recording.projectData.deviceType) {
            DeviceType.fromType(recording.projectData.deviceType)?.deviceIcon
        }
    // && binds tighter than ||. The second line shows when there is an original gravity and the
    // unit supports fermentation, or when any custom value has a default type. Computed again when
    // the recording, the original gravity or the unit changes.
    val showCompleteView = remember(recording, originalGravity, measureUnit) {
        originalGravity != null && measureUnit.supportsFermentation || customValues.isNotEmpty()
    }
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(
                vertical = if (!showCompleteView) {
                    0.dp
                } else {
                    10.dp
                }
            )
            .heightIn(min = dimensionResource(id = R.dimen.form_element_height)),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    start = if (measureUnit.supportsAlcoholCorrection) {
                        5.dp
                    } else {
                        16.dp
                    },
                    end = 16.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Main content row with icons and measurement
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image needs both a known icon and showDeviceIcon. Only iSpindel
                    // recordings get a circle background, and only Tilt recordings receive
                    // tiltColor.
                    deviceIcon?.let { icon ->
                        if (showDeviceIcon) {
                            RoundInstrumentImage(
                                imageRes = icon,
                                circleBackground = recording.projectData.deviceType == DeviceType.ISPINDEL.type,
                                tiltColor = if (recording.projectData.deviceType == DeviceType.TILT.type) {
                                    tiltColor
                                } else {
                                    null
                                },
                                size = InstrumentImageSize.inlineSmall
                            )
                        }
                    }
                    // Correction icon
                    if (measureUnit.supportsAlcoholCorrection) {
                        Box(
                            modifier = Modifier.padding(end = 2.dp)
                        ) {
                            val currentOriginalGravity =
                                projectWithData.getOriginalGravity()
                            // decide which icon to show
                            if (!recording.projectData.isSameProject(projectWithData) &&
                                ((currentOriginalGravity != null &&
                                        recording.projectData.createdAt > currentOriginalGravity.createdAt) ||
                                        recording.projectData.wortAlcoholCorrected)
                            ) {
                                // The up arrow shows for a recording that is not the project's own
                                // original gravity recording and that was either created after the
                                // original gravity or has wortAlcoholCorrected set. For example,
                                // with the original gravity at createdAt 1000, a recording at 1500
                                // gets the arrow. Otherwise the info icon shows only if the unit
                                // supports ZalraNex.
                                ArrowDropUpIcon(0.dp)
                            } else if (measureUnit.supportsZalraNex) {
                                InfoIcon(0.dp)
                            }
                        }
                    }

                    RecordingChart(
                        measuredValue = measuredValue,
                        showMeasureDifference = dataStoreRepository.densityUnitFlow.collectAsState(initial = null).value == true,
                        measuringSensorSupportsHighResolution = measureUnit.supportsHigherResolution,
                        textStyle = TextStyleConfig().toTextStyle(),
                        null,
                        null
                    )

                    // The unit text uses MasterApp.appContext, while the abbreviations below use
                    // DeviceChecks.context().
                    ClickableLabel(
                        text = measureUnit.readableUnit(context),
                        maxLines = 1
                    )
                }

                // Title or fallback text
                val titleText = when {
                    // The first matching branch wins, so a recording that is both the original and
                    // the final gravity is labelled as original gravity.
                    recording.projectData.isSameProject(projectWithData) ->
                        DeviceChecks.context().getString(R.string.original_gravity_abbreviated)

                    // The final gravity is matched by id. A label whose default type is general
                    // gives no title, and neither does a missing label.
                    projectWithData.getFinalGravity()?.id ==
                            recording.projectData.id ->
                        DeviceChecks.context().getString(R.string.final_gravity_abbreviated)

                    else -> recording.label?.takeIf { it.defaultType != RecordingLabel.DefaultType.general }?.title
                }

                // With a null title, no title is drawn and the value row keeps its weight.
                titleText?.let { title ->
                    ShowTitle(
                        title = title
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The check icon appears before the timestamp only for the selected row.
                if (selected) {
                    Icon(
                        painter = painterResource(R.drawable.ic_baseline_check_circle),
                        contentDescription = "Selected recording",
                        modifier = Modifier.size(24.dp)
                    )
                }
                // Visible overflow lets a long timestamp draw past its bounds instead of being cut
                // with an ellipsis.
                ClickableLabel(
                    text = TimestampFormatter.format(
                        context = DeviceChecks.context(),
                        date = recording.projectData.createdAt
                    ),
                    style = TextStyleConfig(
                        fontSize = FontSize.tiny,
                        color = TextColor.placeholder
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Visible
                )
                // The trailing arrow is on by default and can be turned off by the caller.
                if (showArrow) {
                    arrowIcon()
                }
            }
        }
        // Uses the same condition as the padding above, so the second line never appears without
        // its spacing.
        if (showCompleteView) {
            SecondLine(
                measureUnitsFactory = measureUnitsFactory,
                dataStoreRepository = dataStoreRepository,
                fermentationMethodsFactory = fermentationMethodsFactory,
                projectWithData = projectWithData,
                measureUnit = measureUnit,
                recording = recording
            )
        }
    }
}

@Composable
private fun SecondLine(
    measureUnitsFactory: MeasureUnitFactory,
    dataStoreRepository: MeasurementSettingsRepository,
    fermentationMethodsFactory: FermentationMethodsFactory,
    projectWithData: ProjectWithData,
    measureUnit: Measurement2,
    recording: Recording
) {
    Row(
        modifier = Modifier.padding(
            horizontal = 16.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val customValues = buildList {
            recording.additionalValues.forEach {
                if (it.type?.defaultType != null) {
                    add(it)
                }
            }
        }
        val originalGravity = projectWithData.getOriginalGravity()
        // A gravity percentage needs both an original gravity recording and a unit that supports
        // fermentation. Otherwise only custom values appear, and the row can be empty.
        if (originalGravity != null) {
            if (measureUnit.supportsFermentation) {
                val finalGravity = projectWithData.getFinalGravity()
                // only recordings between the original and the final gravity get a value
                val considerRecording =
                    recording.projectData.createdAt >= originalGravity.createdAt &&
                            recording.projectData.createdAt <= (finalGravity?.createdAt
                        ?: Long.MAX_VALUE)
                // Both bounds are inclusive, and a missing final gravity means no upper bound. For
                // example, with the original gravity at 1000 and no final gravity, a recording at
                // 500 shows the placeholder, while one at 1000 or 2000 gets a formatted value.
                val value = if (considerRecording) {
                    recording.projectData.formatGravity(
                        ub = projectWithData.project,
                        measurementB = originalGravity,
                        measureUnitsFactory = measureUnitsFactory,
                        fermentationMethodsFactory = fermentationMethodsFactory,
                        dataStoreRepository = dataStoreRepository,
                        locale = Locale.getDefault()
                    )
                } else {
                    UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                }
                // The gravity value is always labelled as a percentage, and the placeholder gets
                // the same "%" unit.
                CustomValueView(
                    value = value,
                    unit = "%"
                )
            }
        }
        // Read once per composition of SecondLine, and the same pressure unit is used to format
        // every custom value.
        val pressureUnit = blockingFirst(dataStoreRepository.extractFlow) as PressureUnit
        customValues.forEach {
            // Values whose type gives no unit text are skipped and draw nothing. The unit depends
            // on the current context and the pressure unit.
            val unit = it.type?.unit(LocalContext.current, pressureUnit) ?: return@forEach
            CustomValueView(
                value = it.formattedValue(pressureUnit),
                unit = unit
            )
        }
    }
}
