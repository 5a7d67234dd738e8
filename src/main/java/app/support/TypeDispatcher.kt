/*
 * Gathers many unrelated callback interfaces into one class, and the constructor's kind is the
 * only field. kind changes the results of createCollection and createComponent, while every other
 * method ignores it. The reduce method turns each chooser event into a pair of new state and an
 * optional one-shot effect. The numeric-array overrides pass their arguments to SciListUtil, and
 * the logging methods forward to Android's Log. The companion holds ByteString helpers for UTF-8,
 * hex and Base64, plus GradientBrush builders. createExecutor must run before shutdown2, which
 * takes back the object it returned.
 */
package app.support

import android.graphics.Rect
import android.util.Log
import android.view.Gravity
import android.view.View
import chooser.AdvancedExpandedChanged
import chooser.ChooserDismissed
import chooser.ChooserEvent
import chooser.ChooserExpandToggled
import chooser.ChooserLoadingChanged
import chooser.ChooserUiState
import chooser.ClefViewChanged
import chooser.ColorPickerChanged
import chooser.DismissEffect
import chooser.NoteOpened
import chooser.NoteTransparencyToggled
import chooser.OpenNoteEffect
import chooser.TagSelectionChanged
import chooser.ToggleNoteTransparencyEffect
import cleanup.CleanableReference
import cleanup.ReferenceCleaner
import app.di.ComponentProvider
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.ixvevio.data.model.F_2
import com.ixvevio.data.model.SciListUtil
import com.ixvevio.data.model.e_2
import compat.InsetsCompat
import components.InstanceFactory
import drawing.LinePen
import drawing.LineRenderer
import drawing.PenStyle
import drawing.RenderCanvas
import enums.EnumMapping
import geometry.Offsets
import graphics.ColorValue
import graphics.GradientBrush
import gravity.GravityPlacer
import hex.HexDigits
import insets.InsetsListener
import insets.PaddingState
import menu.MenuCallback
import menu.MenuState
import app.viewmodel2.Reducer
import mvi.UiEvent
import app.compose.UiState
import okio.ByteString
import platform.LevelLogger
import platform.ThreadFactories
import profiling.DiagnosticsListener
import resources.ResourceFactory
import sequences.DataSequence
import state.StateRecord
import state.StateResetter
import state.StateSource
import tasks.CleanupAction
import app.util.ValuePair
import workers.CleanerLoop
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.TreeSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level

/**
 * kind is chosen once at construction and never changes. Code that needs both a sorted collection
 * and the cleaner component needs two instances.
 */
class TypeDispatcher(val kind: Int) : ResourceFactory, LineRenderer, InstanceFactory, InsetsListener, Reducer, DiagnosticsListener, LevelLogger, F_2, MenuCallback, StateResetter, GravityPlacer {

    /**
     * Does nothing for any menu state, and isEnabled below reports every menu as disabled.
     */
    override fun handleEvent(menuState: MenuState, allMenusAreClosing: Boolean) {
    }


    override fun isEnabled(menuState: MenuState): Boolean {
        return false
    }


    /**
     * Returns an untyped pool of threads named from the "grpc-okhttp-%d" pattern, created on
     * demand and reused while idle. Callers must hand exactly this object to shutdown2, which
     * casts it back to ExecutorService.
     */
    override fun createExecutor(): Any {
        return Executors.newCachedThreadPool(
            ThreadFactories.named("grpc-okhttp-%d")
        )
    }


    /**
     * shutdown() stops new submissions but lets already-queued tasks finish. It does not interrupt
     * running threads, and a non-ExecutorService argument throws ClassCastException.
     */
    override fun shutdown2(executor: Any) {
        (executor as ExecutorService).shutdown()
    }

    /**
     * Copies code and the source's value into the record, then zeroes the three counters, so the
     * record looks freshly started no matter its earlier contents.
     */
    override fun resetState(code: Int, source: StateSource, record: StateRecord) {
        record.code = code
        record.value = source.value
        record.count = 0
        record.length = 0
        record.offset = 0
    }

    override fun drawLines(canvas: RenderCanvas, pen: PenStyle, ptArray: FloatArray, lineOffset: Int, lineCount: Int) {
        // pen must really be a LinePen or the cast throws. The offset and count are passed through
        // unchanged, so their units are whatever RenderCanvas.drawLines expects.
        canvas.drawLines(ptArray, lineOffset, lineCount, pen as LinePen)
    }


    /**
     * True only when the runtime object implements DataSequence. A plain String or StringBuilder
     * gives false.
     */
    fun isDataSequence(cs: CharSequence): Boolean {
        val d: Boolean
        if (cs is DataSequence) {
            d = true
        } else {
            d = false
        }

        return d
    }

    /**
     * Pure function: it reads the old state and the event, builds a new state with copy, and never
     * mutates its inputs. The second element of the pair is an effect for the caller to run once,
     * or null when only state changed. Passing anything other than a ChooserUiState and a
     * ChooserEvent throws ClassCastException.
     */
    override fun reduce(
        previousState: Any,
        event: Any
    ) : ValuePair<*, *> {
        val chooserUiState = previousState as ChooserUiState
        return when (val chooserEvent = event as ChooserEvent) {
            is ChooserLoadingChanged -> {
                val newUiState = chooserUiState.copy(isChooserLoading = chooserEvent.value)
                ValuePair(newUiState, null)
            }
            // ChooserExpandToggled is a singleton with no payload, so it flips the flag. Two
            // toggles in a row restore the original isChooserExpanded.
            ChooserExpandToggled -> {
                val newUiState = chooserUiState.copy(isChooserExpanded = !chooserUiState.isChooserExpanded)
                ValuePair(newUiState, null)
            }
            is AdvancedExpandedChanged -> {
                val newUiState = chooserUiState.copy(isAdvancedExpanded = chooserEvent.value)
                ValuePair(newUiState, null)
            }
            is NoteTransparencyToggled -> {
                // Transparency toggling discards all current chooser state by returning INITIAL.
                // The event's value travels only inside the effect.
                ValuePair(
                    ChooserUiState.INITIAL,
                    ToggleNoteTransparencyEffect(
                        toggleNoteTransparency = chooserEvent.value
                    )
                )
            }
            is ChooserDismissed -> {
                // Dismissal also resets to INITIAL, so a chooser reopened later starts from
                // defaults rather than the last flags.
                ValuePair(
                    ChooserUiState.INITIAL,
                    DismissEffect
                )
            }
            is NoteOpened -> {
                // Starts from INITIAL, not the previous state, so every other open panel closes.
                // Only isColorPickerOpen is set. The note index from the event goes into
                // OpenNoteEffect; for example, NoteOpened(3) yields INITIAL with the picker open
                // plus OpenNoteEffect(noteIndex = 3).
                val newUiState = ChooserUiState.INITIAL.copy(isColorPickerOpen = true)
                ValuePair(
                    newUiState,
                    OpenNoteEffect(
                        noteIndex = chooserEvent.value
                    )
                )
            }
            is TagSelectionChanged -> {
                // This and the two branches below set a single flag from the event and keep every
                // other field of the previous state.
                val newUiState = chooserUiState.copy(isTagSelectionOpen = chooserEvent.value)
                ValuePair(newUiState, null)
            }
            is ColorPickerChanged -> {
                val newUiState = chooserUiState.copy(isColorPickerOpen = chooserEvent.value)
                ValuePair(newUiState, null)
            }
            is ClefViewChanged -> {
                val newUiState = chooserUiState.copy(isClefViewVisible = chooserEvent.value)
                ValuePair(newUiState, null)
            }
        }
    }

    override fun p(
        values: ByteArray,
        startIndex: Int,
        length: Int,
        data: e_2
    ) {
        // The helper's result is read as a two-element array, and its elements 0 and 1 are handed
        // to setMinMax in that order. The same pattern repeats in w, x, j, f and d for the other
        // primitive array types.
        val minMax = SciListUtil.r(
            values,
            startIndex,
            length
        )
        data.setMinMax(minMax[0], minMax[1])
    }

    override fun F(
        values: ByteArray,
        startIndex: Int,
        isSorted: Boolean,
        value: Byte,
        direction: Int
    ): Int {
        // The integer direction is converted with EnumMapping.toSearchMode before delegation. The
        // search overrides u, l, s, h and D follow the same pattern for float, long, int, double
        // and short arrays.
        return SciListUtil.s(
            values,
            startIndex,
            isSorted,
            value,
            EnumMapping.toSearchMode(direction)
        )
    }

    override fun w(
        values: ShortArray,
        startIndex: Int,
        length: Int,
        data: e_2
    ) {
        val minMax = SciListUtil.n(
            values,
            startIndex,
            length
        )
        data.setMinMax(minMax[0], minMax[1])
    }

    override fun z(
        values: LongArray,
        startIndex: Int,
        length: Int
    ): Boolean {
        // Boolean result comes straight from the helper, with no checks here on startIndex or
        // length. Range validation, if any, is left to SciListUtil.
        return SciListUtil.h(values, startIndex, length)
    }

    override fun u(
        values: FloatArray,
        startIndex: Int,
        isSorted: Boolean,
        value: Float,
        direction: Int
    ): Int {
        return SciListUtil.b(
            values,
            startIndex,
            isSorted,
            value,
            EnumMapping.toSearchMode(direction)
        )
    }

    override fun g(
        values: FloatArray,
        startIndex: Int,
        length: Int
    ): Boolean {
        return SciListUtil.c(values, startIndex, length)
    }

    override fun l(
        values: LongArray,
        startIndex: Int,
        isSorted: Boolean,
        value: Long,
        direction: Int
    ): Int {
        return SciListUtil.g(
            values,
            startIndex,
            isSorted,
            value,
            EnumMapping.toSearchMode(direction)
        )
    }

    override fun t(
        rangeStart: Int,
        rangeEnd: Int,
        values: IntArray
    ): Boolean {
        // Argument order differs from the other overrides: the range bounds come first and the
        // array last, matching the helper's signature.
        return SciListUtil.l(rangeStart, rangeEnd, values)
    }

    override fun q(
        values: DoubleArray,
        startIndex: Int,
        length: Int
    ): Boolean {
        return SciListUtil.w(values, startIndex, length)
    }

    override fun G(
        values: ByteArray,
        startIndex: Int,
        length: Int,
        startValue: Double
    ): Double {
        // startValue is passed through to the helper, and the Double it returns is returned
        // unchanged. o, i, K, r and v repeat this for the other array types.
        return SciListUtil.u(values, startIndex, length, startValue)
    }

    override fun logMessage(level: Level, msg: String) {
        // Level.OFF is compared by identity, so only that shared constant is suppressed. Every
        // other level, including custom ones, is logged under the "EventBus" tag.
        if (level !== Level.OFF) {
            // The java.util.logging level is translated by toAndroidLogPriority. For example,
            // Level.INFO has intValue 800 and becomes priority 4.
            Log.println(toAndroidLogPriority(level), "EventBus", msg)
        }
    }

    override fun o(
        values: DoubleArray,
        startIndex: Int,
        length: Int,
        startValue: Double
    ): Double {
        return SciListUtil.x(values, startIndex, length, startValue)
    }

    override fun x(
        values: DoubleArray,
        startIndex: Int,
        length: Int,
        data: e_2
    ) {
        val minMax = SciListUtil.f(
            values,
            startIndex,
            length
        )
        data.setMinMax(minMax[0], minMax[1])
    }

    override fun logCompressedProfile() {
        // Writes one fixed debug line under the ProfileInstaller tag and takes no input.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun logWithStack(level: Level, msg: String, err: Throwable) {
        // Same OFF filter as logMessage. Here the stack trace is appended after a newline so
        // message and trace form one log entry.
        if (level !== Level.OFF) {

            Log.println(
                toAndroidLogPriority(level),
                "EventBus",
                msg + '\n' + Log.getStackTraceString(err)
            )
        }
    }

    override fun s(
        values: IntArray,
        startIndex: Int,
        isSorted: Boolean,
        value: Int,
        direction: Int
    ): Int {
        return SciListUtil.k(
            values,
            startIndex,
            isSorted,
            value,
            EnumMapping.toSearchMode(direction)
        )
    }

    override fun E(
        values: ByteArray,
        startIndex: Int,
        length: Int
    ): Boolean {
        return SciListUtil.t(values, startIndex, length)
    }

    override fun i(
        valuesArray: IntArray,
        startIndex: Int,
        length: Int,
        startValue: Double
    ): Double {
        return SciListUtil.m(valuesArray, startIndex, length, startValue)
    }

    override fun j(
        values: IntArray,
        startIndex: Int,
        length: Int,
        data: e_2
    ) {
        // Unlike the other min/max helpers, this one takes startIndex and length before the array.
        val minMax = SciListUtil.j(startIndex, length, values)
        data.setMinMax(minMax[0], minMax[1])
    }

    override fun K(
        values: FloatArray,
        startIndex: Int,
        length: Int,
        startValue: Double
    ): Double {
        return SciListUtil.d(values, startIndex, length, startValue)
    }

    override fun I(
        values: ShortArray,
        startIndex: Int,
        length: Int
    ): Boolean {
        return SciListUtil.p(values, startIndex, length)
    }

    override fun f(
        values: FloatArray,
        startIndex: Int,
        length: Int,
        data: e_2
    ) {
        val minMax = SciListUtil.a(
            values,
            startIndex,
            length
        )
        data.setMinMax(minMax[0], minMax[1])
    }

    override fun d(
        values: LongArray,
        startIndex: Int,
        length: Int,
        data: e_2
    ) {
        val minMax = SciListUtil.e(
            values,
            startIndex,
            length
        )
        data.setMinMax(minMax[0], minMax[1])
    }

    override fun r(
        values: ShortArray,
        startIndex: Int,
        length: Int,
        startValue: Double
    ): Double {
        return SciListUtil.q(values, startIndex, length, startValue)
    }

    override fun h(
        values: DoubleArray,
        startIndex: Int,
        isSorted: Boolean,
        value: Double,
        direction: Int
    ): Int {
        return SciListUtil.v(
            values,
            startIndex,
            isSorted,
            value,
            EnumMapping.toSearchMode(direction)
        )
    }

    override fun D(
        values: ShortArray,
        startIndex: Int,
        isSorted: Boolean,
        value: Short,
        direction: Int
    ): Int {
        return SciListUtil.o(
            values,
            startIndex,
            isSorted,
            value,
            EnumMapping.toSearchMode(direction)
        )
    }

    /**
     * Any unlisted code, such as 9 or 0, gets an empty name but is still logged.
     */
    override fun logProfileResult(resultCode: Int, throwable: Serializable?) {
        val resultName: String
        when (resultCode) {
            1 -> resultName = "RESULT_INSTALL_SUCCESS"
            2 -> resultName = "RESULT_ALREADY_INSTALLED"
            3 -> resultName = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> resultName = "RESULT_NOT_WRITABLE"
            5 -> resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> resultName = "RESULT_IO_EXCEPTION"
            8 -> resultName = "RESULT_PARSE_EXCEPTION"
            10 -> resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> resultName = ""
        }
        // Codes 6, 7 and 8 are treated as failures and go to Log.e with the throwable attached.
        // Every other code, including unknown ones, goes to Log.d without it.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", resultName)
        } else {
            // In this branch throwable must be a Throwable or null, because the cast to Throwable?
            // throws for any other Serializable.
            Log.e(
                "ProfileInstaller",
                resultName,
                throwable as Throwable?
            )
        }
    }

    override fun layoutGravity(
        relativeLayoutGravity: Int,
        quarterNoteWidth: Int,
        quarterNoteHeight: Int,
        tempLayoutParamsKey: Int,
        currentLayoutParamsKey: Rect,
        newLayoutParamsKey: Rect,
        containerKey: Rect
    ) {
        // Gravity.apply's arguments are gravity, width, height, container and output rectangle. So
        // relativeLayoutGravity and quarterNoteWidth serve as width and height here, and the
        // placed box is written into currentLayoutParamsKey.
        Gravity.apply(
            55,
            relativeLayoutGravity,
            quarterNoteWidth,
            containerKey,
            currentLayoutParamsKey
        )
        // Second placement inside the same containerKey uses quarterNoteHeight as width and
        // tempLayoutParamsKey as height. Its result goes into newLayoutParamsKey, leaving the
        // first output untouched.
        Gravity.apply(
            87,
            quarterNoteHeight,
            tempLayoutParamsKey,
            containerKey,
            newLayoutParamsKey
        )
    }

    override fun createCollection(): Any {
        val grouped: Any
        // kind 4 returns a TreeSet, whose elements must be mutually comparable or insertion
        // throws. Every other kind returns a LinkedHashMap that keeps insertion order.
        when (kind) {
            4 -> {
                grouped = TreeSet<Any>()
            }

            else -> {
                grouped = LinkedHashMap<Any, Any>()
            }
        }
        return grouped
    }

    override fun createComponent(provider: ComponentProvider): Any {
        // Only kind 8 builds the cleaner; all other kinds fall through to the analytics
        // registrar's component lambda with the same provider.
        when (this.kind) {
            8 -> {
                val cleaner = ReferenceCleaner()
                val runnable = CleanupAction(1)
                val cleanupQueue = cleaner.queue
                val phantomCleanablesCopy = cleaner.cleanables

                // The cleaner registers a cleanable for itself that holds the cleaner's own queue
                // and list. Once the cleaner becomes unreachable, CleanupAction(1) can run through
                // the loop started below.
                phantomCleanablesCopy.add(CleanableReference(cleaner, cleanupQueue, phantomCleanablesCopy, runnable))
                // The worker thread shares cleanupQueue and the cleanables list with the cleaner.
                // A cleanable added to that list is therefore seen by the loop, and the loop
                // receives queued references.
                val cleanerThread = Thread(CleanerLoop(12, cleanupQueue, phantomCleanablesCopy), "MlKitCleaner")
                // Daemon status must be set before start(); otherwise it throws
                // IllegalThreadStateException. As a daemon, the loop does not keep the process
                // alive on its own.
                cleanerThread.isDaemon = true
                cleanerThread.start()

                return cleaner
            }

            else -> {
                return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(provider)
            }
        }
    }

    override fun applyWindowInsets(view: View, insets: InsetsCompat, initialPadding: PaddingState): InsetsCompat {
        val windowInsetsFeature = insets
        val viewCompatFeature = initialPadding
        // initialPadding is updated in place, so passing the same object again starts from the
        // already increased values. Top padding is never changed by the insets.
        viewCompatFeature.bottom += windowInsetsFeature.bottom()
        val isRtl: Boolean

        // A layout direction of 1 means right-to-left, which swaps which side inset counts as
        // start and end.
        if (view.layoutDirection == 1) {
            isRtl = true
        } else {
            isRtl = false
        }
        val leftInset = windowInsetsFeature.left()
        val rightInset = windowInsetsFeature.right()
        // Example: RTL with left inset 10, right inset 20 and start 8 gives start 28, while end
        // grows by 10.
        viewCompatFeature.start = viewCompatFeature.start + if (isRtl) rightInset else leftInset
        viewCompatFeature.end = viewCompatFeature.end + if (isRtl) leftInset else rightInset
        view.setPaddingRelative(
            viewCompatFeature.start,
            viewCompatFeature.top,
            viewCompatFeature.end,
            viewCompatFeature.bottom
        )
        // Returns the insets it was given, unchanged; only the view's padding is affected.
        return insets
    }

    override fun v(
        valuesArray: LongArray,
        startIndex: Int,
        length: Int,
        startValue: Double
    ): Double {
        return SciListUtil.i(valuesArray, startIndex, length, startValue)
    }

    companion object {

        /** Maps a java.util.logging level to an android.util.Log priority. */
        @JvmStatic
        fun toAndroidLogPriority(level: Level): Int {
            val intValue = level.intValue()
            // Thresholds run from low to high: below 500 gives 2, 500–799 gives 3, 800–899 gives
            // 4, 900–999 gives 5, and 1000 or more gives 6. So Level.FINE (500) maps to 3 and
            // Level.SEVERE (1000) maps to 6.
            if (intValue < 800) {
                if (intValue < 500) {
                    return 2
                }
                return 3
            }
            if (intValue < 900) {
                return 4
            }
            if (intValue < 1000) {
                return 5
            }
            return 6
        }

        /** Returns a ByteString equal to the UTF-8 bytes of this string. */
        @JvmStatic
        fun String.encodeUtf8(): ByteString {
            // toByteArray yields a fresh array, so the ByteString never shares storage with the
            // String. The result of utf8() is not used.
            val byteString = ByteString.of(*this.toByteArray(charset = Charsets.UTF_8))
            byteString.utf8()
            return byteString
        }

        /** Gradient running from the origin along the x axis, with no explicit stops. */
        @JvmStatic
        fun newListState(list: ArrayList<*>): GradientBrush {
            // Offsets.pack is applied to both the start and end points. The end point at positive
            // infinity on x makes the gradient run along the x axis with no finite end.
            val initialOffset = Offsets.pack(0.0f, 0.0f)
            val initialSize = Offsets.pack(Float.POSITIVE_INFINITY, 0.0f)
            return GradientBrush(list, null, initialOffset, initialSize)
        }

        /** Gradient running from the origin along the x axis; each pair holds a stop and its color. */
        @JvmStatic
        fun newStateFromPairs(pairs: Array<ValuePair<*, *>>): GradientBrush {
            // The array is copied up front, and colors and stops are built in the same pass order,
            // so index i of each list comes from the same pair. A first element that is not a
            // Number, or a second that is not a ColorValue, throws ClassCastException.
            val pairsCopy = Arrays.copyOf(pairs, pairs.size)
            val start = Offsets.pack(0f, 0f)
            val end = Offsets.pack(Float.POSITIVE_INFINITY, 0f)
            val colors = ArrayList<ColorValue>(pairsCopy.size)
            for (pair in pairsCopy) {
                colors.add(ColorValue((pair.second as ColorValue).value))
            }
            val stops = ArrayList<Float>(pairsCopy.size)
            for (pair in pairsCopy) {
                stops.add((pair.first as Number).toFloat())
            }
            return GradientBrush(colors, stops, start, end)
        }

        /** Decodes a string of hexadecimal digits into a byte string. */
        @JvmStatic
        fun String.decodeHex(): ByteString {
            // Odd lengths fail with IllegalArgumentException before any decoding, since each
            // output byte needs exactly two digits.
            require(length % 2 == 0) { "Unexpected hex string: $this" }

            val result = ByteArray(length / 2)
            for (i in result.indices) {
                // The first digit fills the high four bits and the second the low four. For
                // example, "1f" gives 1 shl 4 = 16, plus 15, which is 31.
                val d1 = HexDigits.decodeDigit(this[i * 2]) shl 4
                val d2 = HexDigits.decodeDigit(this[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString.of(*result)
        }

        /** Returns a byte string holding a copy of this array. */
        @JvmStatic
        fun ByteArray.toByteString(): ByteString {
            val byteCount = size
            // byteCount equals size here, so copyOfRange copies the whole array. Later writes to
            // the receiver are not visible in the returned ByteString.
            if (byteCount < 0 || byteCount > size) throw ArrayIndexOutOfBoundsException("size=$size offset=0 byteCount=$byteCount")
            return ByteString.of(*copyOfRange(0, byteCount))
        }

        /** Decodes standard or URL-safe Base64, or returns null if the input is malformed. */
        @JvmStatic
        fun String.decodeBase64(): ByteString? {
            // Ignore trailing '=' padding and whitespace.
            var limit = length
            // Only trailing padding and whitespace are trimmed here. Whitespace inside the text is
            // skipped during the main loop instead.
            while (limit > 0) {
                when (get(limit - 1)) {
                    '=', '\n', '\r', ' ', '\t' -> limit--
                    else -> break
                }
            }

            // Capacity is computed from limit, which still counts inner whitespace, so the array
            // can be larger than needed. The right-size copy at the end handles that.
            val out = ByteArray(((limit * 6L) / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0
            // Both alphabets are accepted in one pass: '+' and '-' both map to 62, and '/' and '_'
            // both map to 63. Any other non-whitespace character returns null immediately.
            for (pos in 0 until limit) {
                val bits: Int
                when (get(pos)) {
                    in 'A'..'Z' -> bits = this[pos] - 'A'
                    in 'a'..'z' -> bits = this[pos] - 'a' + 26
                    in '0'..'9' -> bits = this[pos] - '0' + 52
                    '+', '-' -> bits = 62
                    '/', '_' -> bits = 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }

                // Append this char's 6 bits to the word.
                word = word shl 6 or bits.toLong().toInt()

                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                inCount++
                if (inCount % 4 == 0) {
                    // word is an Int that keeps shifting left, so bits above 24 are lost to
                    // overflow. Only bits 0–23 are read by these three shifts, and those always
                    // hold the last four characters.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            // Counting only real characters makes missing '=' padding acceptable, since "TQ" and
            // "TQ==" both end with two leftover characters.
            val lastWordChars = inCount % 4
            when (lastWordChars) {
                1 -> {
                    // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                    return null
                }

                // Example: "TWE=" trims to three characters with values 19, 22 and 4, and the
                // output array has room for 3 × 6 / 8 = 2 bytes. In the 3 branch the word is
                // shifted left by 6, giving bytes 77 and 97, which fill the array exactly.
                2 -> {
                    // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    // Shifting by 12 aligns the two characters' 12 bits as if two zero characters
                    // followed. The top 8 bits then form the single byte, and the low 4 bits are
                    // dropped.
                    out[outCount++] = (word shr 16).toByte()
                }

                3 -> {
                    // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    // The 18 bits are aligned to a 24-bit group by shifting 6. Two bytes are
                    // taken, and the last 2 bits are discarded.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our out byte array perfectly, we're done.
            if (outCount == out.size) return ByteString.of(*out)

            // Copy the decoded bytes to a new, right-sized array.
            return ByteString.of(*out.copyOf(outCount))
        }
    }

}
