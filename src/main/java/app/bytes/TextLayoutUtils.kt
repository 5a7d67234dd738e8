/*
 * Gathers standalone static helpers in one companion object: date arithmetic, set and action-mode
 * wrappers, binary searches over ParagraphInfo lists, precomputed-text parameters, a camera
 * capability check, exception-to-ErrorInfo mapping, TextView spacing and padding, Bluetooth GATT
 * writes, and a composable that shows a value with its unit. The three ParagraphInfo searches
 * share one bisection loop that returns the matching index or -(insertion point + 1), and
 * forEachLineInRange starts from the offset search. The TextView helpers read the paint's font
 * metrics and change only line spacing or padding. UnitValueDisplay creates four remembered float
 * lists and hands the same lists to the value text's layout callback and to the unit's layout and
 * text-layout lambdas.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bytes

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.hardware.camera2.CameraCharacteristics
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.util.Preconditions
import androidx.core.internal.view.SupportMenuItem
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.Font
import kotlin.collections.builders.SetBuilder
import app.errors.ErrorInfo
import app.errors.ErrorType
import app.measure.HolderLayoutLambda
import app.textlayout.UnitTextLayoutLambda
import app.ui2.TextWeight as AppFontWeight
import app.ui2.AppFonts
import app.ui2.CardSize
import app.ui2.TextColor as ColorSet
import app.ui2.TextSize as FontSize
import app.ui2.ClickableLabel as StyledTextComponents
import app.ui2.UnitPresentation
import app.ui2.UnitTextStyle
import app.ui2.textStyle
import app.ui2.ValueTextLayoutCallback
import app.ui2.ValueUnit
import numberparse.NumberParser
import app.ui2.TextStyleConfig
import com.jalrezo.masterapp.domain.error.NetworkException
import com.jalrezo.masterapp.enums.UnitEnum
import java.util.Calendar
import java.util.Date
import java.util.UUID
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.NoWhenBranchMatchedException
import kotlin.math.abs

/**
 * Abstract and declares nothing outside its companion, so SupportMenuItem's members are left to
 * subclasses and every helper here is reached statically.
 */
abstract class TextLayoutUtils : SupportMenuItem {

    companion object {

        const val TYPE_NONE = 0

        const val KIND_NONE = 0

        /**
         * Works on a Calendar in the default time zone and locale, so adding days rolls over month
         * and year ends, and a negative count moves the date backwards.
         */
        @JvmStatic
        fun addDays(date: Date, days: Int): Date {
            val c = Calendar.getInstance()
            c.time = date
            c.add(Calendar.DAY_OF_YEAR, days)
            return c.time
        }

        const val MODE_NONE = 0

        const val STATE_NONE = 0

        /**
         * Finishes the backing storage of [builder] and returns the shared empty set when nothing
         * was added.
         */
        @JvmStatic
        internal fun finishSetBuilder(builder: SetBuilder<*>): Set<*> {
            return builder.build()
        }

        @JvmStatic
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return TextViewCompat.unwrapCustomSelectionActionModeCallback(callback)
        }

        @JvmStatic
        fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
            return TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback)
        }

        /**
         * The returned set is immutable, so callers cannot add to it or remove from it.
         */
        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            return java.util.Collections.singleton(element)
        }

        /**
         * Returns true if the point ([x], [y]) lies within this rectangle, edges included.
         */
        @JvmStatic
        fun Rect.containsInclusive(x: Float, y: Float): Boolean {
            return x <= right && left <= x && y <= bottom && top <= y
        }

        /**
         * Finds the entry whose vertical span [top, bottom) holds y, clamping y at or above zero
         * to the first entry and y at or past the last bottom to the last entry; a y in a gap
         * between entries yields -(insertion point + 1).
         */
        @JvmStatic
        internal fun findLineIndexByPosition(value: ArrayList<ParagraphInfo>, y: Float): Int {
            var from = 0
            var to = value.size - 1
            if (y <= 0) return from
            if (y >= value.last().bottom) return to
            while (from <= to) {
                val mid = (from + to).ushr(1) // `ushr` is needed to prevent overflow
                val currentLine = value[mid]
                // An entry whose top is below y sends the search to earlier entries, and one whose
                // bottom is at or above y sends it to later ones.
                val relation = when {
                    currentLine.top > y -> 1
                    currentLine.bottom <= y -> -1
                    else -> 0
                }
                when {
                    relation < 0 -> from = mid + 1
                    relation > 0 -> to = mid - 1
                    else -> return mid
                }
            }
            return -(from + 1)
        }

        /**
         * Binary searches the list of values for the entry whose line index range covers [end].
         *
         * @param end The line index to search for
         * @return The index of the entry whose line range covers [end]. If [end] is not
         * in any range, returns -([insertion point] + 1)
         */
        @JvmStatic
        internal fun findLineIndexByOffsetRange(end: Int, value: ArrayList<ParagraphInfo>): Int {
            var from = 0
            var to = value.size - 1
            while (from <= to) {
                val mid = (from + to).ushr(1) // `ushr` is needed to prevent overflow
                val currentLine = value[mid]
                val relation =
                    when {
                        currentLine.startLineIndex > end -> 1
                        currentLine.endLineIndex <= end -> -1
                        else -> 0
                    }
                when {
                    relation < 0 -> from = mid + 1
                    relation > 0 -> to = mid - 1
                    else -> return mid
                }
            }
            return -(from + 1)
        }

        /**
         * Returns the index of the entry containing the given offset.
         *
         * Binary searches the list of values for the entry whose offset range covers [offset].
         *
         * @return The index of the entry that covers the [offset]. If the [offset] is not
         * in any text range, returns -([insertion point] + 1)
         */
        @JvmStatic
        internal fun findLineIndexByOffset(offset: Int, list: List<ParagraphInfo>): Int {
            // The require throws IllegalArgumentException for an offset past the last end; an
            // offset equal to the last end passes it but matches no half-open range, so the result
            // is -(size + 1).
            val lastEnd = list.last().endIndex
            require(offset <= lastEnd) {
                "Index $offset should be less or equal than last line's end $lastEnd"
            }
            var from = 0
            var to = list.size - 1
            // Example with entries [0,5) and [5,12) and offset 7: mid 0 ends at 5, which is at
            // most 7, so from becomes 1; mid 1 starts at 5 and ends at 12, so 1 is returned.
            while (from <= to) {
                val mid = (from + to).ushr(1) // `ushr` is needed to prevent overflow
                val currentLine = list[mid]
                val relation =
                    when {
                        currentLine.startIndex > offset -> 1
                        currentLine.endIndex <= offset -> -1
                        else -> 0
                    }
                when {
                    relation < 0 -> from = mid + 1
                    relation > 0 -> to = mid - 1
                    else -> return mid
                }
            }
            return -(from + 1)
        }

        /**
         *  Invokes [block] for each non-empty entry that intersects the given [range]
         *
         * @param range the range for which we want entries
         * @param block what to run for each entry
         */
        @JvmStatic
        internal fun ArrayList<ParagraphInfo>.forEachLineInRange(range: TextRange, block: (ParagraphInfo) -> Unit) {
            // The start index comes from the offset search for range.min, so entries before the
            // range are never visited.
            for (lineIndex in findLineIndexByOffset(range.min, this) until size) {
                val line = this[lineIndex]
                // Entries are ordered by offset, so the first entry starting at or after range.max
                // ends the walk; the entry that starts exactly at range.max is excluded.
                if (line.startIndex >= range.max) {
                    break
                }
                // Entries whose start equals their end cover no text and are skipped.
                if (line.startIndex != line.endIndex) {
                    block(line)
                }
            }
        }

        @JvmStatic
        @OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
        fun createSlot(resId: Int, weight: FontWeight): Font {
            return Font(
                resId,
                weight,
                FontStyle.Normal,
                FontLoadingStrategy.Blocking,
                FontVariation.Settings()
            )
        }

        @JvmStatic
        fun buildTextLayoutParams(view: AppCompatTextView): PrecomputedTextCompat.Params {
            // From API 28 the view's own text metrics parameters are copied; older versions
            // rebuild them from a copy of the view's paint and its direction, break strategy and
            // hyphenation settings.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PrecomputedTextCompat.Params(view.textMetricsParams)
            } else {
                // A copy is taken so that the Params do not share the view's live paint object.
                val paint = TextPaint(view.paint)

                // Password fields are always laid out left to right, whatever the view's direction
                // settings.
                val run = if (view.transformationMethod is PasswordTransformationMethod) {
                    TextDirectionHeuristics.LTR
                } else {
                    val hasLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    val isEditable = view.inputType and EditorInfo.TYPE_MASK_CLASS ==
                            EditorInfo.TYPE_CLASS_PHONE

                    when {
                        hasLocale && isEditable -> {
                            // For phone input, the direction comes from the first character of the
                            // locale's zero digit, so locales whose digits are right-to-left get
                            // RTL.
                            val directionalities = DecimalFormatSymbols.getInstance(view.textLocale).digitStrings

                            when (Character.getDirectionality(directionalities[0].codePointAt(0))) {
                                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                                    -> TextDirectionHeuristics.RTL
                                else -> TextDirectionHeuristics.LTR
                            }
                        }
                        else -> {
                            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                            // Maps each explicit View text direction onto the matching heuristic;
                            // inherited or unknown values fall back to first-strong detection that
                            // defaults to the view's layout direction.
                            when (view.textDirection) {
                                View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                                View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                                View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
                                View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
                                View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
                                View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics
                                    .ANYRTL_LTR
                                else -> if (isRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL
                                else TextDirectionHeuristics.FIRSTSTRONG_LTR
                            }
                        }
                    }
                }

                val breakStrategy = view.breakStrategy
                val hyphenationFrequency = view.hyphenationFrequency

                PrecomputedTextCompat.Params.Builder(paint).setTextDirection(run).setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency).build()
            }
        }

        @JvmStatic
        fun hasRequestCapability(characteristics: CameraCharacteristicsCompat, i: Int): Boolean {
            // A camera that reports no capability array yields false instead of throwing.
            return characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
                ?.any { it == i } ?: false
        }

        @JvmStatic
        fun toErrorInfo(throwable: Throwable): ErrorInfo {
            // Exceptions are matched in the order written, and any type not listed, including
            // other SSL errors, becomes ErrorType.Unknown; the original throwable is kept in the
            // result.
            val code = when (throwable) {
                // the status code is never available here, so it maps to the unknown type
                is NetworkException -> ErrorType.Unknown
                is NullPointerException -> ErrorType.NullPointerException
                is IllegalStateException -> ErrorType.IllegalStateException
                is IllegalArgumentException -> ErrorType.IllegalArgumentException
                is ArrayIndexOutOfBoundsException -> ErrorType.ArrayIndexOutOfBoundsException
                is SSLPeerUnverifiedException -> ErrorType.SecurityCheck
                else -> ErrorType.Unknown
            }
            return ErrorInfo(code, throwable)
        }

        @JvmStatic
        fun applyLineSpacing(textView: TextView, lineHeightPx: Int) {
            // Throws IllegalArgumentException for a negative height.
            Preconditions.checkArgumentNonnegative(lineHeightPx)

            // With a null argument getFontMetricsInt returns the font's recommended line spacing
            // in pixels, which is the height before any extra spacing.
            val fm = textView.paint.getFontMetricsInt(null)
            if (lineHeightPx == fm) return

            // The difference is added as extra spacing with multiplier 1: a 24 px target over a 19
            // px font spacing adds 5 px.
            textView.setLineSpacing((lineHeightPx - fm).toFloat(), 1f)
        }

        @JvmStatic
        fun applyTopPadding(textView: TextView, paddingPixels: Int) {
            Preconditions.checkArgumentNonnegative(paddingPixels)
            // From API 28 TextView applies the first baseline height itself, so no padding is
            // computed.
            if (Build.VERSION.SDK_INT >= 28) {
                textView.firstBaselineToTopHeight = paddingPixels
                return
            }

            val fm = textView.paint.fontMetricsInt
            // Top and ascent are negative offsets above the baseline, so their absolute value is
            // the space the font already reserves above it.
            val firstLineTopToAscent =
                if (textView.includeFontPadding) fm.top else fm.ascent

            // including font padding can make this a negative number
            if (paddingPixels > abs(firstLineTopToAscent)) {
                // Example: a 20 px target with ascent -15 sets the top padding to 20 + (-15) = 5
                // px; a target of 15 px or less leaves padding unchanged.
                textView.setPadding(
                    textView.paddingLeft,
                    (paddingPixels +
                            firstLineTopToAscent),
                    textView.paddingRight,
                    textView.paddingBottom
                )
            }
        }

        @JvmStatic
        fun applyBottomPadding(textView: TextView, paddingPixels: Int) {
            Preconditions.checkArgumentNonnegative(paddingPixels)

            val fm = textView.paint.fontMetricsInt
            // Bottom and descent are offsets below the baseline, so subtracting one gives the
            // padding that is still needed.
            val lastLineDescentToBottom =
                if (textView.includeFontPadding) fm.bottom else fm.descent

            // including font padding can make this a negative number
            if (paddingPixels > abs(lastLineDescentToBottom)) {
                // Example: a 10 px target with descent 4 sets the bottom padding to 6 px; the
                // left, top and right padding stay as they were.
                textView.setPadding(
                    textView.paddingLeft,
                    textView.paddingTop,
                    textView.paddingRight,
                    (paddingPixels -
                            lastLineDescentToBottom)
                )
            }
        }

        @JvmStatic
        fun enableNotifications(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic, openCallback: Int): Boolean {
            // unless bit 1 of openCallback is set, indications replace notifications
            val prop = if ((openCallback and 2) != 0) true else false
            val uuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
            characteristic.writeType =
                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            // Turns on local delivery of changes for this characteristic; this only takes effect
            // when gatt is non-null.
            characteristic.let {
                gatt?.setCharacteristicNotification(it, true)
            }

            // The descriptor is looked up by the fixed UUID above and is null when the
            // characteristic does not expose it, in which case no value is set.
            val descriptor: BluetoothGattDescriptor? = characteristic.getDescriptor(uuid)
            descriptor?.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE

            if(!prop && descriptor != null){
                descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            }

            Log.d("NOTIFICATION", "send notific: descr id: ${descriptor?.uuid.toString()}")
            // Returns false when gatt is null; otherwise the result reports whether the descriptor
            // write was started, not whether it succeeded.
            return gatt?.writeDescriptor(descriptor) ?: false
        }

        @JvmStatic
        fun writeCharacteristicValue(
            gat: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic,
            values: ByteArray
        ): Boolean {
            // The value and write type are stored on the characteristic object itself, so they
            // persist for later writes of the same characteristic.
            characteristic.let {
                it.value = values
                it.writeType =
                    BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE

                // Returns false when there is no GATT connection; otherwise reports whether the
                // write was queued.
                return gat?.writeCharacteristic(it) ?: false
            }
        }

        @JvmStatic
        @Composable
        fun UnitValueDisplay(
            valueString: String,
            valueUnit: ValueUnit,
            cardSize: CardSize,
            modifier: Modifier = Modifier,
            isTemperature: Boolean
        ) {
            // These four lists survive recomposition and are passed both to the value's text
            // layout callback and to the unit's layout lambdas.
            val firstRef = remember { mutableStateListOf<Float>() }
            val secondRef = remember { mutableStateListOf<Float>() }
            val thirdRef = remember { mutableStateListOf<Float>() }
            val fourthRef = remember { mutableStateListOf<Float>() }

            // CardSize -> UnitPresentation
            val unitPresentation = when (cardSize.ordinal) {
                0 -> UnitPresentation.card
                1 -> UnitPresentation.mediumResult
                2 -> UnitPresentation.input
                else -> throw NoWhenBranchMatchedException()
            }
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(
                    when (cardSize) {
                        // Small cards keep value and unit 2 dp apart, while every other size uses
                        // 8 dp.
                        CardSize.smallCard -> 2.dp
                        else -> 8.dp
                    }
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Value
                val unitTextStyle = UnitTextStyle(unitPresentation).textStyle()

                val annotatedString =
                    if (!isTemperature) buildAnnotatedString { append(valueString) }
                    else buildAnnotatedString {
                        // Temperatures dim their last character only for parsable values that are
                        // not the placeholder; other strings are shown whole in one style.
                        val isValidValue = NumberParser.isValidNumber(valueString) &&
                                valueString != UnitEnum.NO_VALID_VALUE_PLACEHOLDER

                        // Example: "21.5" is split into "21." in the normal colour and "5" at half
                        // the style's alpha.
                        append(valueString.dropLast(if (isValidValue) 1 else 0))
                        if (isValidValue) {
                            withStyle(
                                style = SpanStyle(
                                    color = unitTextStyle.color.copy(
                                        alpha = 0.5f
                                    )
                                )
                            ) {
                                append(valueString.last())
                            }
                        }
                    }

                // Condensed font families get a smaller factor that is handed to the value's
                // layout callback.
                val unitLineHeightAdjustFactor = when (unitPresentation.fontFamily) {
                    AppFonts.condensed -> 0.86f
                    AppFonts.semiCondensed -> 0.94f
                    else -> 1.0f
                }

                val textStyle = UnitTextStyle(unitPresentation).textStyle()
                // Keyed on the factor, so the callback is rebuilt only when the font family's
                // factor changes.
                val onValueTextLayout = remember(unitLineHeightAdjustFactor) {
                    ValueTextLayoutCallback(firstRef, unitLineHeightAdjustFactor, secondRef, thirdRef, fourthRef)
                }
                // Limited to one line, so long values do not wrap under the unit.
                Text(
                    text = annotatedString,
                    maxLines = 1,
                    onTextLayout = onValueTextLayout,
                    style = textStyle
                )

                // Unit
                when {
                    // A first-line unit takes precedence over a large unit; when both lines exist
                    // they are joined by a newline into one text.
                    valueUnit.firstLine != null -> {
                        val td = if (valueUnit.secondLine != null) {
                            valueUnit.firstLine + "\n" + valueUnit.secondLine
                        } else valueUnit.firstLine
                        // These remembered lambdas have no keys, so they keep the lists and state
                        // from the first composition for as long as this call stays in place.
                        val unitLayoutState = remember { mutableIntStateOf(0) }
                        val unitLayout = remember { HolderLayoutLambda(firstRef, 2) }
                        val unitModifier = Modifier.layout(unitLayout)
                        val onUnitTextLayout = remember {
                            UnitTextLayoutLambda(unitLayoutState, firstRef, secondRef, thirdRef, fourthRef, 1)
                        }
                        // Large cards use the small-unit presentation; other sizes use semi-bold
                        // tiny text in the primary colour.
                        val specUnit = when (cardSize) {
                            CardSize.large -> UnitTextStyle(UnitPresentation.smallUnit)
                            else -> TextStyleConfig(
                                fontWeight = AppFontWeight.semiBold,
                                fontSize = FontSize.tiny,
                                color = ColorSet.primary,
                            )
                        }
                        StyledTextComponents(
                            text = td,
                            style = specUnit,
                            modifier = unitModifier,
                            onTextLayout = onUnitTextLayout
                        )
                    }

                    // The secondary large unit is drawn only when largeSecondary is non-null, and
                    // on non-large cards both units share the card presentation.
                    valueUnit.large != null -> {
                        val unitTextStyle = UnitTextStyle(
                            when (cardSize) {
                                CardSize.large -> UnitPresentation.largeUnitPrimary
                                else -> UnitPresentation.card
                            }
                        )
                        StyledTextComponents(
                            text = valueUnit.large,
                            style = unitTextStyle,
                        )

                        valueUnit.largeSecondary?.let {
                            val secondaryUnitTextStyle = UnitTextStyle(
                                when (cardSize) {
                                    CardSize.large -> UnitPresentation.largeUnitSecondary
                                    else -> UnitPresentation.card
                                }
                            )
                            StyledTextComponents(
                                text = it,
                                style = secondaryUnitTextStyle,
                            )
                        }

                    }

                }
            }
        }
    }
}
