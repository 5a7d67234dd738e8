/*
 * Groups unrelated interface implementations in one class whose only field, kind, is read by
 * create alone. Most of the code is typed array utilities, each written once for byte, short, int,
 * long, float and double. They cover a search over sorted or unsorted input with several lookup
 * modes, a min/max scan that reports into an e_2 range, a non-decreasing check, and a spacing
 * estimate that marks uneven steps with a negative result. The other overrides are thin adapters:
 * an account-state reducer, placement and Gravity layout helpers, a rect-drawing pass-through,
 * factories for a TreeMap, weak references and components, and a few no-op or pass-through
 * callbacks. No method changes state held by the class, so calls need no particular order.
 */
package app.arrays

import account.state.AccountEvent
import account.AccountState
import account.state.UpdateIsChangingEmail
import account.state.UpdateIsChangingName
import account.state.UpdateIsChangingPassword
import account.UpdateIsDeleting
import account.UpdateIsLoading
import account.UpdateIsSaving
import account.UpdateIsSigningOut
import account.UpdateMessage
import account.UpdateName
import account.state.UpdateShowChangePasswordAlert
import account.state.UpdateShowDeleteAccountAlert
import account.UpdateShowSignOutAlert
import account.UserLoaded

import app.measurement.model.EasyDens2ActionThree

import analytics.EventLogger

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity

import androidx.lifecycle.Lifecycle

import checks.Checks

import com.google.firebase.components.ComponentContainer
import com.ixvevio.data.model.F_2
import com.ixvevio.data.model.e_2

import components.ComponentHolder
import components.ComponentSettings
import components.ComponentSource

import creators.InstanceCreator

import android.graphics.Paint
import drawing.RectsPainter
import drawing.RenderContext

import factories.InstanceFactory

import functions.Transform

import handlers.ErrorHandler

import images.ImageSize

import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import listeners.ResultListener

import app.viewmodel2.Reducer

import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavDestination as Destination
import app.navigation2.HashUtils
import androidx.navigation.NavViewModelStoreProvider as ViewModelStores

import numerics.NumericTypes

import placement.Dimensions
import placement.Extent
import placement.PaneArranger
import placement.PlacementInfo
import placement.PlacementPolicy
import placement.PlacementSpec

import profiles.UserProfile

import refcache.CacheEntry
import refcache.ReferenceFactory
import refcache.ValueReference
import refcache.WeakValueEntry

import registry.Registry

import services.ServiceClient
import services.ServiceConfig

import updates.StateUpdate

/**
 * kind is fixed at construction and read only by create; every other method works purely on its
 * arguments and on the objects passed in.
 */
class ArrayHelper(val kind: Int) :
    Transform, Runnable, EventLogger, RectsPainter, InstanceFactory,
    Reducer, InstanceCreator, ResultListener, F_2, ErrorHandler,
    PaneArranger, PlacementPolicy, ReferenceFactory {

    /**
     * Overwrites all five fields of info on each call, so nothing from an earlier placement
     * survives: position and the spec's size are copied in, while start, end and offset are reset
     * to zero.
     */
    override fun fillPlacement(position: Int, spec: PlacementSpec, info: PlacementInfo) {
        info.position = position
        info.size = spec.size
        info.start = 0
        info.end = 0
        info.offset = 0
    }

    /**
     * Forwards to the render context with paint moved to the last argument; start and count are
     * passed through unchanged, with no bounds check here.
     */
    override fun drawRects(context: RenderContext, paint: Paint, rects: FloatArray, start: Int, count: Int) {
        context.fillRects(rects, start, count, paint)
    }

    // searchMode: 1 exact match (-1 if missing), 2 nearest, 3 lower neighbour, otherwise upper neighbour
    override fun F(array: ByteArray?, count: Int, isSorted: Boolean, value: Byte, searchMode: Int): Int {
        // The sorted path trusts isSorted and assumes array[0 until count] is ascending. A value
        // below the first element gives 0, or -1 in mode 1. A value above the last gives count -
        // 1, or -1 in mode 1. Equality with either end returns that end at once, and only values
        // strictly inside the range reach the binary search. With count 0 the sorted path returns
        // -1 in every mode.
        Checks.notNull(array, "array")
        // After this non-null assertion every path below indexes array directly; a null array
        // throws here at the latest.
        array!!
        var index = 0
        if (isSorted) {
            if (count != 0) {
                if (value.compareTo(array[0]) >= 0) {
                    if (value.compareTo(array[0]) == 0) {
                        return index
                    }
                    // index now holds the last position, count - 1. It serves as the upper search
                    // bound and as the clamp limit in mode 2.
                    index = count - 1
                    if (value.compareTo(array[index]) != 0) {
                        if (value.compareTo(array[index]) <= 0) {
                            var high = index
                            var low = 0
                            while (low <= high) {
                                // The unsigned shift halves the sum correctly even if low + high
                                // went past Int.MAX_VALUE.
                                val mid = (low + high) ushr 1
                                val compare = array[mid].compareTo(value)
                                if (compare < 0) {
                                    low = mid + 1
                                    continue
                                }
                                if (compare <= 0) {
                                    return mid
                                }
                                high = mid - 1
                            }
                            // Reaching here means there was no exact match. The loop ends with low
                            // == high + 1, so high is the last position holding a smaller value
                            // and low the first holding a larger one. Both lie inside 0..count-1,
                            // because the value sits strictly between the two ends.
                            if (searchMode == 1) {
                                return -1
                            }
                            if (searchMode == 2) {
                                if (low <= high) {
                                    val tmp = high
                                    high = low
                                    low = tmp
                                }
                                // Worked example for mode 2 with [10, 20, 30, 40] and value 25.
                                // The loop ends with low = 2 and high = 1, so upper = 2 and index
                                // = 1. Since 25 - 20 = 5 is not less than 30 - 25 = 5, the tie
                                // goes to the larger neighbour and 2 is returned.
                                val upper = Checks.clamp(low, 0, index)
                                index = Checks.clamp(high, 0, index)
                                val upperValue = array[upper]
                                if (value - array[index] >= upperValue - value) {
                                    return upper
                                }
                                return index
                            }
                            // Because low = high + 1, this midpoint equals high. Mode 3 therefore
                            // returns the lower neighbour, and every other mode returns high + 1,
                            // the upper neighbour: 1 and 2 for value 25 in the example above.
                            val mid = (low + high) ushr 1
                            return if (searchMode != 3) mid + 1 else mid
                        }
                        // The value lies above the last element. Mode 1 reports a miss; every
                        // other mode falls through and returns count - 1.
                        if (searchMode == 1) {
                            return -1
                        }
                    }
                    return index
                }
                // The value lies below the first element, so every mode except 1 answers with
                // position 0.
                if (searchMode != 1) {
                    return index
                }
            }
            return -1
        }

        // Unsorted input in mode 1 is a linear scan that returns the first matching position, so
        // duplicates resolve to the earliest one.
        if (searchMode == 1) {
            for (position in 0 until count) {
                if (array[position] == value) {
                    return position
                }
            }
            return -1
        }

        if (searchMode == 2) {
            // Byte differences are promoted to Int, so the subtraction cannot wrap. The strict <
            // keeps the earliest position on ties, and count 0 leaves nearest at -1.
            var i = Int.MAX_VALUE
            var nearest = -1

            for (j in 0 until count) {
                val b = Math.abs(array[j] - value)

                if (b < i) {
                    i = b
                    nearest = j
                }
            }

            return nearest
        }

        // Without ordering, only modes 1 and 2 are handled; unsorted input with any other mode
        // throws.
        throw UnsupportedOperationException("Unsupported search mode for unsorted data")
    }

    // Returns the spacing of the values, negated once two neighbouring steps differ by more than the tolerance
    override fun G(values: ByteArray, start: Int, count: Int, tolerance: Double): Double {
        // Fewer than two values report 1.0, and exactly two report their absolute difference
        // without consulting tolerance. Worked example with 2, 4, 6, 9 and tolerance 0.5: the
        // steps are 2, 2, then 3. Since |2 - 3| = 1 exceeds 0.5, the method returns -2, the last
        // step that still agreed. With 2, 4, 6 it returns 2.
        return when {
            count <= 1 -> 1.0
            count == 2 -> Math.abs(values[start] - values[start + 1]).toDouble()

            else -> {
                // length is the exclusive end of the slice. The loop tests with !=, so start +
                // count must not run past the array.
                val length = count + start
                val first = values[start].toDouble()
                var i = start + 2
                var previous = values[start + 1].toDouble()
                var step = previous - first

                // Each step is compared only with the one just before it, so steps that drift
                // slowly are accepted and the final step is returned. With 0, 2, 4.4, 7.2 and
                // tolerance 0.5, the steps are 2, 2.4 and 2.8, and the result is 2.8.
                while (i != length) {
                    val current = values[i].toDouble()
                    val nextStep = current - previous

                    if (Math.abs(step - nextStep) > tolerance) {
                        return -Math.abs(step)
                    }

                    i++
                    step = nextStep
                    previous = current
                }

                Math.abs(step)
            }
        }
    }

    /**
     * params is ignored. The only effect is a debug line under the Crashlytics tag, written only
     * when that tag is loggable at DEBUG.
     */
    override fun logEvent(params: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null as Throwable?)
        }
    }

    /**
     * Returns true when values[start until start + count] never decreases; equal neighbours pass.
     * values[start] is read before the loop, so even a count of 0 or 1 needs start to be a valid
     * index, and then the result is true.
     */
    override fun I(values: ShortArray, start: Int, count: Int): Boolean {
        val end = count + start
        var previous = values[start]
        var i = start + 1

        while (i < end) {
            val current = values[i]

            if (current < previous) {
                return false
            }

            i += 1
            previous = current
        }

        return true
    }

    /**
     * kind picks the product. 8 builds a ComponentHolder that receives a provider for
     * ComponentSource rather than an instance. Any other kind, including the 26 set by the
     * secondary constructor, builds a ServiceClient from three components fetched from the
     * container.
     */
    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            8 -> ComponentHolder(container.getProvider(ComponentSource::class.java))
            else -> {
                // The container must be able to supply ServiceConfig, ComponentHolder and
                // ComponentSettings. ComponentHolder is the same type that the kind 8 branch
                // constructs.
                ServiceClient(
                    container.get(ServiceConfig::class.java),
                    container.get(ComponentHolder::class.java),
                    container.get(ComponentSettings::class.java)
                )
            }
        }
    }

    /**
     * In the two-value case the Float difference is computed first and only its absolute value is
     * widened. Longer slices widen each value to Double before taking steps.
     */
    override fun K(values: FloatArray, start: Int, count: Int, tolerance: Double): Double {
        return when {
            count <= 1 -> 1.0
            count == 2 -> Math.abs(values[start] - values[start + 1]).toDouble()
            else -> {
                val length = count + start
                val first = values[start].toDouble()
                var i = start + 2
                var previous = values[start + 1].toDouble()
                var step = previous - first

                while (i != length) {
                    val current = values[i].toDouble()
                    val nextStep = current - previous

                    if (Math.abs(step - nextStep) > tolerance) {
                        return -Math.abs(step)
                    }

                    i++
                    step = nextStep
                    previous = current
                }

                Math.abs(step)
            }
        }
    }

    /**
     * Returns a new, empty TreeMap on each call, so callers never share a map. With no comparator
     * given, keys inserted later must be mutually Comparable.
     */
    override fun construct(): Any {
        val treeMap = TreeMap<Any, Any>()
        return treeMap as Any
    }

    /**
     * Identity transform: the same reference comes back, null included.
     */
    override fun apply(value: Any?): Any? {
        return value
    }

    /**
     * Records the minimum and maximum of values[start until end] into range. The running maximum
     * starts at NumericTypes' minValue for Long and the running minimum at its maxValue. An empty
     * slice (start == end) therefore passes those two starting values to setMinMax unchanged.
     */
    override fun d(values: LongArray, start: Int, end: Int, range: e_2) {
        val gcd2 = NumericTypes.of(Long::class.javaObjectType)
        var currentMax = gcd2.minValue() as Long
        var currentMin = gcd2.maxValue() as Long
        val subResult = end - start
        var i = start

        // Blocks of 16 values first, then the remainder one by one
        if (subResult > 16) {
            // Worked example with start 0 and end 20. size is 20, and the loop stops when i
            // reaches 20 - 20 % 16 = 16, after one block covering 0..15; the tail loop then
            // handles 16..19. Only slices longer than 16 enter, so the do-while body always has a
            // full block to read. A slice of exactly 32 runs two blocks and leaves no tail.
            val size = i + subResult

            do {
                for (offset in 0 until 16) {
                    val value = values[i + offset]

                    if (value < currentMin) {
                        currentMin = value
                    }

                    if (value > currentMax) {
                        currentMax = value
                    }
                }

                i += 16
            } while (i != size - (subResult % 16))
        }

        // Handles the remainder, or the whole slice when it has 16 values or fewer. The test uses
        // !=, so start must not be greater than end.
        while (i != end) {
            val value = values[i]

            if (value < currentMin) {
                currentMin = value
            }

            if (value > currentMax) {
                currentMax = value
            }

            i++
        }

        // range receives the minimum first, then the maximum.
        range.setMinMax(currentMin, currentMax)
    }

    /**
     * Comparisons use < and >, so a NaN in the slice never replaces either running extreme. A
     * slice made only of NaN reports the starting values from NumericTypes.
     */
    override fun f(values: FloatArray, start: Int, end: Int, range: e_2) {
        val gcd2 = NumericTypes.of(Float::class.javaObjectType)
        var currentMax = gcd2.minValue() as Float
        var currentMin = gcd2.maxValue() as Float
        val size = end - start
        var i = start

        // size is the slice length and size2 its end. The block loop stops at size2 minus size %
        // 16, the same split as in the long version.
        if (size > 16) {
            val size2 = i + size

            do {
                for (offset in 0 until 16) {
                    val f = values[i + offset]

                    if (f < currentMin) {
                        currentMin = f
                    }

                    if (f > currentMax) {
                        currentMax = f
                    }
                }

                i += 16
            } while (i != size2 - (size % 16))
        }

        while (i != end) {
            val f = values[i]

            if (f < currentMin) {
                currentMin = f
            }

            if (f > currentMax) {
                currentMax = f
            }

            i++
        }

        range.setMinMax(currentMin, currentMax)
    }

    /**
     * NaN makes < false, so a NaN neighbour never causes a false result; only a real drop between
     * two comparable values does.
     */
    override fun g(values: FloatArray, start: Int, count: Int): Boolean {
        val end = count + start
        var previous = values[start]
        var i = start + 1

        while (i < end) {
            val current = values[i]

            if (current < previous) {
                return false
            }

            i += 1
            previous = current
        }

        return true
    }

    /**
     * Ignores both the result code and the payload.
     */
    override fun onResult(resultCode: Int, result: Serializable?) {
    }

    /**
     * Mode 2 measures neighbour distances as Double differences, so a value midway between two
     * neighbours still resolves to the upper index. The unsorted nearest scan starts from
     * Double.MAX_VALUE.
     */
    override fun h(array: DoubleArray?, count: Int, isSorted: Boolean, value: Double, searchMode: Int): Int {
        Checks.notNull(array, "array")
        array!!
        var index = 0
        if (isSorted) {
            if (count != 0) {
                if (value.compareTo(array[0]) >= 0) {
                    // Equality with the first element short-circuits, so with duplicates at the
                    // start, position 0 is always returned.
                    if (value.compareTo(array[0]) == 0) {
                        return index
                    }
                    index = count - 1
                    if (value.compareTo(array[index]) != 0) {
                        if (value.compareTo(array[index]) <= 0) {
                            var high = index
                            var low = 0
                            while (low <= high) {
                                val mid = (low + high) ushr 1
                                val compare = array[mid].compareTo(value)
                                if (compare < 0) {
                                    low = mid + 1
                                    continue
                                }
                                if (compare <= 0) {
                                    return mid
                                }
                                high = mid - 1
                            }
                            if (searchMode == 1) {
                                return -1
                            }
                            if (searchMode == 2) {
                                if (low <= high) {
                                    val tmp = high
                                    high = low
                                    low = tmp
                                }
                                val upper = Checks.clamp(low, 0, index)
                                index = Checks.clamp(high, 0, index)
                                val upperValue = array[upper]
                                if (value - array[index] >= upperValue - value) {
                                    return upper
                                }
                                return index
                            }
                            val mid = (low + high) ushr 1
                            return if (searchMode != 3) mid + 1 else mid
                        }
                        if (searchMode == 1) {
                            return -1
                        }
                    }
                    return index
                }
                if (searchMode != 1) {
                    return index
                }
            }
            return -1
        }

        // Unsorted lookup uses ==, which for Double values treats 0.0 and -0.0 as equal and never
        // matches NaN.
        if (searchMode == 1) {
            for (position in 0 until count) {
                if (array[position] == value) {
                    return position
                }
            }
            return -1
        }

        if (searchMode == 2) {
            // Any finite distance beats the Double.MAX_VALUE start. A NaN distance compares false
            // and is skipped, so input made only of NaN returns -1.
            var i = Double.MAX_VALUE
            var nearest = -1

            for (j in 0 until count) {
                val d = Math.abs(array[j] - value)

                if (d < i) {
                    i = d
                    nearest = j
                }
            }

            return nearest
        }

        throw UnsupportedOperationException("Unsupported search mode for unsorted data")
    }

    /**
     * In the two-value case the subtraction happens in Int before Math.abs and conversion. Longer
     * slices widen each value to Double before computing steps.
     */
    override fun i(values: IntArray, start: Int, count: Int, tolerance: Double): Double {
        return when {
            count <= 1 -> 1.0
            count == 2 -> Math.abs(values[start] - values[start + 1]).toDouble()

            else -> {
                val length = count + start
                val first = values[start].toDouble()
                var i = start + 2
                var previous = values[start + 1].toDouble()
                var step = previous - first

                while (i != length) {
                    val current = values[i].toDouble()
                    val nextStep = current - previous

                    if (Math.abs(step - nextStep) > tolerance) {
                        return -Math.abs(step)
                    }

                    i++
                    step = nextStep
                    previous = current
                }

                Math.abs(step)
            }
        }
    }

    /**
     * Int min/max over values[start until end], using the same block-then-tail order as the long
     * version. An empty slice reports the starting extremes.
     */
    override fun j(values: IntArray, start: Int, end: Int, range: e_2) {
        val gcd2 = NumericTypes.of(Int::class.javaObjectType)
        var currentMax = gcd2.minValue() as Int
        var currentMin = gcd2.maxValue() as Int
        val subResult = end - start
        var i = start

        if (subResult > 16) {
            val size = i + subResult

            do {
                for (offset in 0 until 16) {
                    val j = values[i + offset]

                    if (j < currentMin) {
                        currentMin = j
                    }

                    if (j > currentMax) {
                        currentMax = j
                    }
                }

                i += 16
            } while (i != size - (subResult % 16))
        }

        while (i != end) {
            val j = values[i]

            if (j < currentMin) {
                currentMin = j
            }

            if (j > currentMax) {
                currentMax = j
            }

            i++
        }

        range.setMinMax(currentMin, currentMax)
    }

    /**
     * Builds a new WeakValueEntry from entry, index and queue, which may be null, and returns that
     * entry's reference object rather than the entry itself.
     */
    override fun newReference(entry: CacheEntry, index: Int, queue: ReferenceQueue<Any>?): ValueReference {
        return WeakValueEntry(entry, index, queue).reference
    }

    /**
     * Unlike the Byte and Short versions, the distances here are computed in Long itself.
     */
    override fun l(array: LongArray?, count: Int, isSorted: Boolean, value: Long, searchMode: Int): Int {
        Checks.notNull(array, "array")
        array!!
        var index = 0
        if (isSorted) {
            if (count != 0) {
                if (value.compareTo(array[0]) >= 0) {
                    if (value.compareTo(array[0]) == 0) {
                        return index
                    }
                    index = count - 1
                    if (value.compareTo(array[index]) != 0) {
                        if (value.compareTo(array[index]) <= 0) {
                            var high = index
                            var low = 0
                            while (low <= high) {
                                val mid = (low + high) ushr 1
                                val compare = array[mid].compareTo(value)
                                if (compare < 0) {
                                    low = mid + 1
                                    continue
                                }
                                if (compare <= 0) {
                                    return mid
                                }
                                high = mid - 1
                            }
                            if (searchMode == 1) {
                                return -1
                            }
                            if (searchMode == 2) {
                                if (low <= high) {
                                    val tmp = high
                                    high = low
                                    low = tmp
                                }
                                val upper = Checks.clamp(low, 0, index)
                                index = Checks.clamp(high, 0, index)
                                val upperValue = array[upper]
                                if (value - array[index] >= upperValue - value) {
                                    return upper
                                }
                                return index
                            }
                            val mid = (low + high) ushr 1
                            return if (searchMode != 3) mid + 1 else mid
                        }
                        if (searchMode == 1) {
                            return -1
                        }
                    }
                    return index
                }
                // Worked example below the range: with [10, 20, 30] and value 5, mode 1 returns
                // -1, and modes 2, 3 and any other return 0.
                if (searchMode != 1) {
                    return index
                }
            }
            return -1
        }

        if (searchMode == 1) {
            for (position in 0 until count) {
                if (array[position] == value) {
                    return position
                }
            }
            return -1
        }

        if (searchMode == 2) {
            // Starts from Long.MAX_VALUE so that the first distance below it becomes the nearest;
            // later equal distances keep the earlier index.
            var i = Long.MAX_VALUE
            var nearest = -1

            for (j in 0 until count) {
                val d = Math.abs(array[j] - value)

                if (d < i) {
                    i = d
                    nearest = j
                }
            }

            return nearest
        }

        throw UnsupportedOperationException("Unsupported search mode for unsorted data")
    }

    /**
     * Never returns normally: the value is handed to HashUtils.toException and whatever comes back
     * is thrown.
     */
    override fun accept(value: Any?) {
        throw HashUtils.toException(value)
    }

    /**
     * Running this does nothing.
     */
    override fun run() {
    }

    /**
     * Works on the raw Double values with no widening. A NaN makes the tolerance test false, so it
     * never triggers a negative result. With 1, NaN, 3, 4 the NaN steps are passed over and the
     * final step 1 is returned.
     */
    override fun o(values: DoubleArray, start: Int, count: Int, tolerance: Double): Double {
        return when {
            count <= 1 -> 1.0
            count == 2 -> Math.abs(values[start] - values[start + 1])
            else -> {
                val length = count + start
                val first = values[start]
                var i = start + 2
                var previous = values[start + 1]
                var step = previous - first

                while (i != length) {
                    val current = values[i]
                    val nextStep = current - previous

                    if (Math.abs(step - nextStep) > tolerance) {
                        return -Math.abs(step)
                    }

                    i++
                    step = nextStep
                    previous = current
                }

                Math.abs(step)
            }
        }
    }

    /**
     * Places two boxes in the same container using fixed Gravity values: top's size goes into
     * topBounds and bottom's into bottomBounds. Each Gravity.apply call writes its own rect, so
     * the order of the calls does not affect the result.
     */
    override fun placeItems(bottom: Dimensions, top: Extent, bottomBounds: Rect, topBounds: Rect, container: Rect) {
        Gravity.apply(55, top.width, top.height, container, topBounds)
        Gravity.apply(87, bottom.width, bottom.height, container, bottomBounds)
    }

    /**
     * Same layout as placeItems, but the sizes arrive as plain integers and the bottom box is
     * placed first. Each call again writes only its own rect.
     */
    override fun placeBounds(
        bottomWidth: Int,
        bottomHeight: Int,
        topWidth: Int,
        topHeight: Int,
        bottomBounds: Rect,
        topBounds: Rect,
        container: Rect,
    ) {
        Gravity.apply(87, bottomWidth, bottomHeight, container, bottomBounds)
        Gravity.apply(55, topWidth, topHeight, container, topBounds)
    }

    /**
     * Double ascent check over values[start until start + count]; equal neighbours count as
     * ascending.
     */
    override fun q(values: DoubleArray, start: Int, count: Int): Boolean {
        val end = count + start
        var previous = values[start]
        var i = start + 1

        while (i < end) {
            val current = values[i]
            if (current < previous) {
                return false
            }
            i += 1
            previous = current
        }
        return true
    }

    /**
     * The slice arguments come first and the array last, unlike the other ascent checks, so call
     * sites cannot reuse their argument order.
     */
    override fun t(start: Int, count: Int, values: IntArray): Boolean {
        val end = count + start
        var previous = values[start]
        var i = start + 1

        while (i < end) {
            val current = values[i]
            if (current < previous) {
                return false
            }
            i += 1
            previous = current
        }
        return true
    }

    /**
     * values[start] is read unconditionally, so start must be inside the array even when count is
     * 0.
     */
    override fun z(values: LongArray, start: Int, count: Int): Boolean {
        val end = count + start
        var previous = values[start]
        var i = start + 1

        while (i < end) {
            val current = values[i]
            if (current < previous) {
                return false
            }
            i += 1
            previous = current
        }
        return true
    }

    /**
     * The two-value difference is taken after promotion to Int, so it cannot wrap; longer slices
     * are stepped in Double.
     */
    override fun r(values: ShortArray, start: Int, count: Int, tolerance: Double): Double {
        return when {
            count <= 1 -> 1.0
            count == 2 -> Math.abs(values[start] - values[start + 1]).toDouble()

            else -> {
                val length = count + start
                val first = values[start].toDouble()
                var i = start + 2
                var previous = values[start + 1].toDouble()
                var step = previous - first

                while (i != length) {
                    val current = values[i].toDouble()
                    val nextStep = current - previous

                    if (Math.abs(step - nextStep) > tolerance) {
                        return -Math.abs(step)
                    }

                    i++
                    step = nextStep
                    previous = current
                }

                Math.abs(step)
            }
        }
    }

    /**
     * Folds one account event into a new AccountState; currentState must be an AccountState or the
     * cast throws. Each branch calls AccountState.copyWith with the event's payload in one
     * argument slot, nulls and falses in the others, and a trailing integer of its own. The second
     * part of each StateUpdate is null. Any event type not listed throws IllegalArgumentException
     * naming the event.
     */
    override fun reduce(currentState: Any, event: Any): StateUpdate<*, *> {
        val previousState = currentState as AccountState
        return when (event) {
            is UpdateShowChangePasswordAlert -> StateUpdate(
                AccountState.copyWith(
                    previousState, null, null, null, null, null, false, false, false, false, false, event.showAlert,
                    false, false, false, 30719
                ),
                null
            )

            is UpdateIsChangingPassword -> StateUpdate(
                AccountState.copyWith(
                    previousState, null, null, null, null, null, false, event.isChanging, false, false, false, false,
                    false, false, false, 32639
                ),
                null
            )

            is UpdateIsDeleting -> StateUpdate(
                AccountState.copyWith(
                    previousState, null, null, null, null, null, false, false, false, false, false, false,
                    event.value, false, false, 28671
                ),
                null
            )

            is UpdateIsSaving -> StateUpdate(
                AccountState.copyWith(
                    previousState, null, null, null, null, null, false, false, event.value, false, false, false,
                    false, false, false, 32511
                ),
                null
            )

            is UpdateShowDeleteAccountAlert -> StateUpdate(
                AccountState.copyWith(
                    previousState, null, null, null, null, null, false, false, false, false, event.showAlert, false,
                    false, false, false, 31743
                ),
                null
            )

            is UpdateName -> StateUpdate(
                AccountState.copyWith(
                    previousState, null, null, event.value, null, null, false, false, false, false, false, false,
                    false, false, false, 32759
                ),
                null
            )

            is UpdateIsChangingName -> StateUpdate(
                AccountState.copyWith(
                    previousState, null, null, null, null, null, false, false, false, event.isChanging, false, false,
                    false, false, false, 32255
                ),
                null
            )

            is UpdateShowSignOutAlert -> StateUpdate(
                AccountState.copyWith(
                    previousState, null, null, null, null, null, false, false, false, false, false, false, false,
                    event.value, false, 24575
                ),
                null
            )

            is UpdateIsLoading -> StateUpdate(
                AccountState.copyWith(
                    previousState, null, null, null, null, null, event.value, false, false, false, false, false,
                    false, false, false, 32703
                ),
                null
            )

            is UserLoaded -> {
                // UserLoaded is the only event that fills several slots at once: user, image uri,
                // name and email. The uri comes from the medium image size applied to event.image.
                val uri = ImageSize.medium.uriFor(event.image)
                val user = event.user
                // The user must be a UserProfile; any other type throws ClassCastException here,
                // before any state is built.
                val details = (user as UserProfile).details
                StateUpdate(
                    AccountState.copyWith(
                        previousState, user, uri, details.name, details.email, null, false, false, false, false,
                        false, false, false, false, false, 32740
                    ),
                    null
                )
            }

            is UpdateIsChangingEmail -> StateUpdate(
                AccountState.copyWith(
                    previousState, null, event.isChanging, null, null, null, false, false, false, false, false, false,
                    false, false, false, 32765
                ),
                null
            )

            is UpdateMessage -> StateUpdate(
                AccountState.copyWith(
                    previousState, null, null, null, null, event.value, false, false, false, false, false, false,
                    false, false, false, 32735
                ),
                null
            )

            is UpdateIsSigningOut -> StateUpdate(
                AccountState.copyWith(
                    previousState, null, null, null, null, null, false, false, false, false, false, false, false,
                    false, event.value, 16383
                ),
                null
            )

            else -> throw IllegalArgumentException("Not an account event: $event")
        }
    }

    /**
     * Comparisons promote the Short values to Int, while the running extremes stay Short. The
     * result is reported minimum first.
     */
    override fun w(values: ShortArray, start: Int, end: Int, range: e_2) {
        val gcd2 = NumericTypes.of(Short::class.javaObjectType)
        var currentMax = gcd2.minValue() as Short
        var currentMin = gcd2.maxValue() as Short
        val subResult = end - start
        var i = start

        if (subResult > 16) {
            val size = i + subResult

            do {
                for (offset in 0 until 16) {
                    val s = values[i + offset]

                    if (s < currentMin) {
                        currentMin = s
                    }

                    if (s > currentMax) {
                        currentMax = s
                    }
                }

                i += 16
            } while (i != size - (subResult % 16))
        }

        while (i != end) {
            val s = values[i]

            if (s < currentMin) {
                currentMin = s
            }

            if (s > currentMax) {
                currentMax = s
            }

            i++
        }

        range.setMinMax(currentMin, currentMax)
    }

    /**
     * As in the float version, NaN values never replace the running extremes, and an empty slice
     * reports the starting values unchanged.
     */
    override fun x(values: DoubleArray, start: Int, end: Int, range: e_2) {
        val gcd2 = NumericTypes.of(Double::class.javaObjectType)
        var currentMax = gcd2.minValue() as Double
        var currentMin = gcd2.maxValue() as Double
        val size = end - start
        var i = start

        if (size > 16) {
            val size2 = i + size

            do {
                for (offset in 0 until 16) {
                    val d = values[i + offset]

                    if (d < currentMin) {
                        currentMin = d
                    }

                    if (d > currentMax) {
                        currentMax = d
                    }
                }

                i += 16
            } while (i != size2 - (size % 16))
        }

        while (i != end) {
            val d = values[i]

            if (d < currentMin) {
                currentMin = d
            }

            if (d > currentMax) {
                currentMax = d
            }

            i++
        }

        range.setMinMax(currentMin, currentMax)
    }

    /**
     * Int version of the search. In mode 2 the distances to the two neighbours are computed as Int
     * differences.
     */
    override fun s(array: IntArray?, count: Int, isSorted: Boolean, value: Int, searchMode: Int): Int {
        Checks.notNull(array, "array")
        array!!
        var index = 0
        if (isSorted) {
            if (count != 0) {
                if (value.compareTo(array[0]) >= 0) {
                    if (value.compareTo(array[0]) == 0) {
                        return index
                    }
                    index = count - 1
                    if (value.compareTo(array[index]) != 0) {
                        if (value.compareTo(array[index]) <= 0) {
                            var high = index
                            var low = 0
                            while (low <= high) {
                                val mid = (low + high) ushr 1
                                val compare = array[mid].compareTo(value)
                                if (compare < 0) {
                                    low = mid + 1
                                    continue
                                }
                                if (compare <= 0) {
                                    return mid
                                }
                                high = mid - 1
                            }
                            if (searchMode == 1) {
                                return -1
                            }
                            if (searchMode == 2) {
                                if (low <= high) {
                                    val tmp = high
                                    high = low
                                    low = tmp
                                }
                                val upper = Checks.clamp(low, 0, index)
                                index = Checks.clamp(high, 0, index)
                                val upperValue = array[upper]
                                if (value - array[index] >= upperValue - value) {
                                    return upper
                                }
                                return index
                            }
                            // Worked example with [10, 20, 30, 40] and value 35. The loop ends
                            // with low = 3 and high = 2, so mode 3 returns 2 and every other mode
                            // returns 3.
                            val mid = (low + high) ushr 1
                            return if (searchMode != 3) mid + 1 else mid
                        }
                        if (searchMode == 1) {
                            return -1
                        }
                    }
                    return index
                }
                if (searchMode != 1) {
                    return index
                }
            }
            return -1
        }

        if (searchMode == 1) {
            for (position in 0 until count) {
                if (array[position] == value) {
                    return position
                }
            }
            return -1
        }

        if (searchMode == 2) {
            // Int.MAX_VALUE written out, the starting distance that every real distance is
            // compared against.
            var i = 2147483647
            var nearest = -1

            for (j in 0 until count) {
                val d = Math.abs(array[j] - value)

                if (d < i) {
                    i = d
                    nearest = j
                }
            }

            return nearest
        }

        throw UnsupportedOperationException("Unsupported search mode for unsorted data")
    }

    /**
     * Byte comparisons are signed, so, for example, -1 counts as smaller than 1 when picking the
     * minimum.
     */
    override fun p(values: ByteArray, start: Int, end: Int, range: e_2) {
        val gcd2 = NumericTypes.of(Byte::class.javaObjectType)
        var currentMax = gcd2.minValue() as Byte
        var currentMin = gcd2.maxValue() as Byte
        val subResult = end - start
        var i = start

        if (subResult > 16) {
            val size = i + subResult

            do {
                for (offset in 0 until 16) {
                    val b = values[i + offset]

                    if (b < currentMin) {
                        currentMin = b
                    }

                    if (b > currentMax) {
                        currentMax = b
                    }
                }

                i += 16
            } while (i != size - (subResult % 16))
        }

        while (i != end) {
            val b = values[i]

            if (b < currentMin) {
                currentMin = b
            }

            if (b > currentMax) {
                currentMax = b
            }

            i++
        }

        range.setMinMax(currentMin, currentMax)
    }

    /**
     * Float version of the search. Like the double one, its unsorted nearest scan starts at the
     * type's MAX_VALUE and skips NaN distances.
     */
    override fun u(array: FloatArray?, count: Int, isSorted: Boolean, value: Float, searchMode: Int): Int {
        Checks.notNull(array, "array")
        array!!
        var index = 0
        if (isSorted) {
            if (count != 0) {
                if (value.compareTo(array[0]) >= 0) {
                    if (value.compareTo(array[0]) == 0) {
                        return index
                    }
                    // From here on the value exceeds array[0]. Worked example with 50 in [10, 20,
                    // 30, 40]: it is neither equal to nor below array[3], so mode 1 returns -1 and
                    // every other mode returns 3.
                    index = count - 1
                    if (value.compareTo(array[index]) != 0) {
                        if (value.compareTo(array[index]) <= 0) {
                            var high = index
                            var low = 0
                            while (low <= high) {
                                val mid = (low + high) ushr 1
                                val compare = array[mid].compareTo(value)
                                if (compare < 0) {
                                    low = mid + 1
                                    continue
                                }
                                if (compare <= 0) {
                                    return mid
                                }
                                high = mid - 1
                            }
                            if (searchMode == 1) {
                                return -1
                            }
                            if (searchMode == 2) {
                                if (low <= high) {
                                    val tmp = high
                                    high = low
                                    low = tmp
                                }
                                val upper = Checks.clamp(low, 0, index)
                                index = Checks.clamp(high, 0, index)
                                val upperValue = array[upper]
                                if (value - array[index] >= upperValue - value) {
                                    return upper
                                }
                                return index
                            }
                            val mid = (low + high) ushr 1
                            return if (searchMode != 3) mid + 1 else mid
                        }
                        if (searchMode == 1) {
                            return -1
                        }
                    }
                    return index
                }
                if (searchMode != 1) {
                    return index
                }
            }
            return -1
        }

        if (searchMode == 1) {
            for (position in 0 until count) {
                if (array[position] == value) {
                    return position
                }
            }
            return -1
        }

        if (searchMode == 2) {
            var i = Float.MAX_VALUE
            var nearest = -1

            for (j in 0 until count) {
                val f = Math.abs(array[j] - value)

                if (f < i) {
                    i = f
                    nearest = j
                }
            }

            return nearest
        }

        throw UnsupportedOperationException("Unsupported search mode for unsorted data")
    }

    /**
     * The two-value difference stays in Long. Longer slices convert each value to Double before
     * computing steps.
     */
    override fun v(values: LongArray, start: Int, count: Int, tolerance: Double): Double {
        return when {
            count <= 1 -> 1.0
            count == 2 -> Math.abs(values[start] - values[start + 1]).toDouble()

            else -> {
                val length = count + start
                val first = values[start].toDouble()
                var i = start + 2
                var previous = values[start + 1].toDouble()
                var step = previous - first

                while (i != length) {
                    val current = values[i].toDouble()
                    val nextStep = current - previous

                    if (Math.abs(step - nextStep) > tolerance) {
                        return -Math.abs(step)
                    }

                    i++
                    step = nextStep
                    previous = current
                }

                Math.abs(step)
            }
        }
    }

    /**
     * Bytes compare as signed values, so 127 followed by -128 returns false.
     */
    override fun E(values: ByteArray, start: Int, count: Int): Boolean {
        val end = count + start

        var previous = values[start]
        var i = start + 1

        while (i < end) {
            val current = values[i]

            if (current < previous) {
                return false
            }

            i += 1
            previous = current
        }

        return true
    }

    /**
     * Short version of the search. Distances are promoted to Int, so subtractions near the Short
     * limits do not wrap.
     */
    override fun D(array: ShortArray?, count: Int, isSorted: Boolean, value: Short, searchMode: Int): Int {
        Checks.notNull(array, "array")
        array!!
        var index = 0
        if (isSorted) {
            if (count != 0) {
                if (value.compareTo(array[0]) >= 0) {
                    if (value.compareTo(array[0]) == 0) {
                        return index
                    }
                    index = count - 1
                    if (value.compareTo(array[index]) != 0) {
                        if (value.compareTo(array[index]) <= 0) {
                            var high = index
                            var low = 0
                            // An exact hit returns at once, so with duplicates the result is
                            // whichever equal position the halving meets first, not necessarily
                            // the leftmost. With [1, 5, 5, 5, 9] and value 5, the first midpoint
                            // is 2, and 2 is returned.
                            while (low <= high) {
                                val mid = (low + high) ushr 1
                                val compare = array[mid].compareTo(value)
                                if (compare < 0) {
                                    low = mid + 1
                                    continue
                                }
                                if (compare <= 0) {
                                    return mid
                                }
                                high = mid - 1
                            }
                            if (searchMode == 1) {
                                return -1
                            }
                            if (searchMode == 2) {
                                if (low <= high) {
                                    val tmp = high
                                    high = low
                                    low = tmp
                                }
                                val upper = Checks.clamp(low, 0, index)
                                index = Checks.clamp(high, 0, index)
                                val upperValue = array[upper]
                                if (value - array[index] >= upperValue - value) {
                                    return upper
                                }
                                return index
                            }
                            val mid = (low + high) ushr 1
                            return if (searchMode != 3) mid + 1 else mid
                        }
                        if (searchMode == 1) {
                            return -1
                        }
                    }
                    return index
                }
                if (searchMode != 1) {
                    return index
                }
            }
            return -1
        }

        if (searchMode == 1) {
            for (position in 0 until count) {
                if (array[position] == value) {
                    return position
                }
            }
            return -1
        }

        if (searchMode == 2) {
            var i = Int.MAX_VALUE
            var nearest = -1

            for (j in 0 until count) {
                val s = Math.abs(array[j] - value)

                if (s < i) {
                    i = s
                    nearest = j
                }
            }

            return nearest
        }

        throw UnsupportedOperationException("Unsupported search mode for unsorted data")
    }

    /**
     * Fixes kind at 26, which create treats like every value other than 8.
     */
    constructor(registry: Registry) : this(26) {
        val key = Registry.KEY
        // The map is created but not stored.
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    companion object {
        /**
         * Creates [BackStackEntry]s.
         */
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: Destination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModel: ViewModelStores?,
        ): BackStackEntry {
            // A fresh random UUID string on each call gives each entry its own id, even for the
            // same destination and arguments.
            val id = UUID.randomUUID().toString()
            // context may be null and is still wrapped in NavContext; the last argument is passed
            // as null.
            return BackStackEntry.create(androidx.navigation.internal.NavContext(context), destination, arguments, hostLifecycleState, viewModel, id, null)
        }
    }

}
