/*
 * Keeps two separate sets of state in the same untyped fields, and which set exists depends on the
 * constructor used. The first constructor builds x and y append buffers, an x-sortedness tracker,
 * a read/write lock and a list of render series to redraw. The second builds Compose state for
 * dragging between anchors: an offset, a current value, a drag target and a mutex. Each method
 * casts fields to the types one constructor stored, so calling it on an instance from the other
 * constructor fails with a ClassCastException. Drags run a block under the mutex and then settle
 * on a nearby anchor, while appends write both buffers under the write lock and range queries read
 * them under the read lock.
 */
package app.chart.series

import anchoring.AnchorMap
import anchoring.AnchoredDragBlock
import anchoring.DragMutex
import anchoring.DragScope
import anchoring.MutexDragBlock
import anchoring.StateCalculation
import anchoring.TargetDragAction
import anchoring.TargetedDragBlock
import android.os.Parcelable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import callback.UpdateCallback
import com.ixvevio.charting.visuals.renderableSeries.n_2
import com.ixvevio.data.model.A_2
import com.ixvevio.data.model.B_2
import com.ixvevio.data.model.C_2
import com.ixvevio.data.model.D_2
import com.ixvevio.data.model.E_2
import com.ixvevio.data.model.RangeFactory
import com.ixvevio.data.model.c_2
import com.ixvevio.data.model.e_2
import com.ixvevio.data.model.g_2
import com.ixvevio.data.model.h_2
import com.ixvevio.data.model.p_2
import com.ixvevio.data.model.q_2
import com.ixvevio.data.model.r_2
import com.ixvevio.data.model.s_2
import com.ixvevio.data.model.t_2
import com.ixvevio.data.model.u_2
import com.ixvevio.data.model.v_2
import com.ixvevio.data.model.w_2
import com.ixvevio.data.model.x
import com.ixvevio.data.model.y_2
import com.ixvevio.data.model.z_2
import concurrency.SeriesLock
import distribution.CheckMonotonicallyIncreasingXValues
import functions.ValuePredicate
import gesture.DragPriority
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope
import numerics.MathFactory
import numerics.TypeMath
import positional.PositionalThreshold
import app.repository.SessionStateEmitter
import sheet.SheetPosition
import app.measurement.model.InstrumentAssociation
import suspending.Suspender
import suspending.UpdateSuspension
import values.SeriesValues
import velocity.VelocityThreshold

class SeriesBuffer : InstrumentAssociation {
    @JvmField
    val renderSeries: Serializable
    @JvmField
    val lock: Any
    @JvmField
    val updateSuspenders: Any
    @JvmField
    val dataLock: Any

    @JvmField
    val dataType: Any
    @JvmField
    val xRangeState: Any

    @JvmField
    val rangeState: Any
    @JvmField
    val doubleRangeState: Any
    @JvmField
    val doubleClass: Any
    @JvmField
    val offset: Any

    @JvmField
    val sortedState: Any

    @JvmField
    val dataSeries: Parcelable
    @JvmField
    val secondarySeries: Any
    @JvmField
    var updateCallback: Any? = null
    /**
     * While false, appendData throws as soon as appended x values break ascending order.
     */
    var acceptsUnsortedData: Boolean = false

    constructor(dataType: Class<*>) {
        // The tracker starts out sorted ascending and evenly spaced, so an empty series counts as
        // sorted.
        val distribution = CheckMonotonicallyIncreasingXValues()
        distribution.spacing = 1.0
        distribution.isSortedAscending = true
        distribution.isEvenlySpaced = true

        renderSeries = ArrayList<Any?>()
        lock = Any()
        updateSuspenders = AtomicInteger()
        dataLock = SeriesLock()
        this.dataType = dataType
        doubleClass = Double::class.javaObjectType
        xRangeState = MathFactory.create(dataType)
        doubleRangeState = MathFactory.create(Double::class.javaObjectType)
        rangeState = RangeFactory.newRange(dataType)
        offset = RangeFactory.newRange(Double::class.javaObjectType)
        sortedState = distribution

        // The lookup code chosen for the x class decides the x buffer implementation. An
        // unsupported class throws before any buffer is built. Every buffer starts with capacity
        // 128.
        val bufferTypes = E_2.a as Map<Class<*>, p_2>
        val bufferType = bufferTypes[dataType] ?: throw UnsupportedOperationException("Type ${dataType.simpleName} is not supported by FifoBufferFactory")
        dataSeries = when (bufferType.a) {
            0 -> z_2(128)
            1 -> A_2(128)
            2 -> C_2(128)
            3 -> B_2(128)
            4 -> D_2(128)
            5 -> x(128)
            else -> y_2(128)
        }

        // The y buffer always uses the Double entry, whatever the x type is.
        val doubleBufferType = bufferTypes[Double::class.javaObjectType] ?: throw UnsupportedOperationException("Type Double is not supported by FifoBufferFactory")
        secondarySeries = when (doubleBufferType.a) {
            0 -> s_2(128)
            1 -> t_2(128)
            2 -> v_2(128)
            3 -> u_2(128)
            4 -> w_2(128)
            5 -> q_2(128)
            else -> r_2(128)
        }
    }

    /**
     * The constructor parameters are stored in fields whose names do not match them. For example,
     * the positional threshold goes into renderSeries and the velocity threshold into lock.
     */
    constructor(
        initialValue: SheetPosition,
        renderSeries: PositionalThreshold,
        lock: VelocityThreshold,
        updateCallback: UpdateCallback,
        updateSuspenders: ValuePredicate
    ) {
        this.renderSeries = renderSeries
        this.lock = lock
        this.updateCallback = updateCallback
        this.updateSuspenders = updateSuspenders
        this.dataType = DragMutex()
        this.doubleClass = retrofit2.v_2(this)
        val policy = structuralEqualityPolicy<Any?>()
        xRangeState = mutableStateOf<Any?>(initialValue, policy)
        doubleRangeState = derivedStateOf(StateCalculation(this, 4))
        rangeState = derivedStateOf(StateCalculation(this, 2))
        offset = mutableFloatStateOf(Float.NaN)
        derivedStateOf(policy, StateCalculation(this, 3))
        dataLock = mutableFloatStateOf(0.0f)
        this.dataSeries = mutableStateOf<Any?>(null, policy) as Parcelable
        // Anchors start empty and must be replaced before the anchor lookups return useful
        // positions.
        this.sortedState = mutableStateOf<Any?>(AnchorMap(emptyMap<Any?, Any?>()), policy)
        this.secondarySeries = DragScope(this)
    }

    /**
     * Runs the block under the drag mutex at the given priority. The finally step settles on an
     * anchor even when the block throws or is cancelled.
     */
    suspend fun fetchNearest(priority: DragPriority, block: SessionStateEmitter) {
        try {
            val mutex = dataType as DragMutex
            coroutineScope(MutexDragBlock(priority, mutex, AnchoredDragBlock(block, this, null), null))
        } finally {
            finishFetch()
        }
    }

    // Settles on the closest anchor if the offset is close enough to it and the change is allowed.
    private fun finishFetch() {
        val anchors = getSeriesRange()
        val offsetState = offset as MutableFloatState
        val closest = anchors.closestAnchor(offsetState.floatValue)
        if (closest != null) {
            // Settles only within 0.5 of the anchor's position. With an anchor at 100, an offset
            // of 99.6 (difference 0.4) settles, but 101 does not.
            if (abs(offsetState.floatValue - getSeriesRange().positionOf(closest)) <= 0.5f &&
                (updateSuspenders as ValuePredicate).invoke(closest) as Boolean) {
                setRangeValue(closest)
            }
        }
    }

    /**
     * A target that is not in the anchor map is set directly, without taking the mutex or running
     * the block.
     */
    suspend fun insertValue(target: Any?, priority: DragPriority, block: TargetDragAction) {
        val containsKey = (getSeriesRange().anchors as Map<*, *>).containsKey(target)
        if (containsKey) {
            try {
                val mutex = dataType as DragMutex
                coroutineScope(MutexDragBlock(priority, mutex, TargetedDragBlock(this, target, block, null), null))
            } finally {
                finishInsert()
            }
        } else {
            setRangeValue(target)
        }
    }

    /**
     * Works like finishFetch, but first clears the drag target so the finished drag no longer
     * reports one.
     */
    private fun finishInsert() {
        setDataSeries(null)
        val anchors = getSeriesRange()
        val offsetState = offset as MutableFloatState
        val closest = anchors.closestAnchor(offsetState.floatValue)
        if (closest != null) {
            if (abs(offsetState.floatValue - getSeriesRange().positionOf(closest)) <= 0.5f &&
                (updateSuspenders as ValuePredicate).invoke(closest) as Boolean) {
                setRangeValue(closest)
            }
        }
    }

    /**
     * The write lock is held across both buffer writes and the sortedness check. The finally step
     * releases it even when the unsorted check throws.
     */
    fun appendData(xValues: SeriesValues, yValues: SeriesValues) {
        val writeLock = dataLock as SeriesLock
        writeLock.writeLock()
        val buffer = dataSeries as h_2
        try {
            buffer.size()
            buffer.D(xValues)
            (secondarySeries as g_2).D(yValues)
            // Redrawing is requested before the sortedness check. If the check throws, the
            // appended values stay in both buffers and the series have already been invalidated.
            invalidateSeries(1)
            val distribution = sortedState as CheckMonotonicallyIncreasingXValues
            // The tracker receives the buffer and the count just appended, so it can update its
            // sorted and spacing flags.
            distribution.onValuesAppended(buffer, xValues.size())
            if (!acceptsUnsortedData && !distribution.isSortedAscending) {
                throw UnsupportedOperationException("Data has been changed to a DataSeries which is unsorted in the X-Direction. Unsorted data can have severe performance implications in IxveVio.\r\nFor maximum performance, please double-check that you are only inserting sorted data to IxveVio. Alternatively, to disable this warning and allow unsorted data, please call dataSeries.setAcceptsUnsortedData(true).")
            }
        } finally {
            writeLock.writeUnlock()
        }
    }

    /**
     * Picks the anchor a released drag should settle on. The first argument is compared with the
     * candidate's position and the second with the velocity threshold. Every `!!` throws if the
     * direction lookup returns null.
     */
    fun findNearest(
        typePixelDiff: Float,
        minPixelDistance: Float,
        candidate: Any?
    ): Any? {
        val anchors = getSeriesRange()
        val dVal: Float = anchors.positionOf(candidate)
        val float: Float = ((lock as VelocityThreshold).invoke() as Number).toFloat()

        // If the candidate sits exactly at the given position, or has no position (NaN), it is
        // kept.
        if (dVal == typePixelDiff || dVal.isNaN()) {
            return candidate
        }

        val positionalThreshold = renderSeries as PositionalThreshold
        // Candidate below the position. A velocity at or above the threshold jumps to the next
        // anchor above. Otherwise, with the candidate at 0, the next anchor at 100 and
        // threshold(100) = 50, a position of 40 keeps the candidate and 60 moves on.
        if (dVal < typePixelDiff) {
            if (minPixelDistance >= float) {
                return anchors.closestAnchorInDirection(typePixelDiff, true)!!
            }

            val next = anchors.closestAnchorInDirection(typePixelDiff, true)!!
            val distance = abs(anchors.positionOf(next) - dVal)
            return if (typePixelDiff < abs(abs((positionalThreshold.invoke(distance) as Number).toFloat()) + dVal)) {
                candidate
            } else {
                next
            }
        } else {
            // The mirrored case. A velocity at or below the negative threshold jumps to the next
            // anchor below. With the candidate at 100, the next anchor at 0 and threshold(100) =
            // 50, diff2 is 50, so a position of 60 keeps the candidate and 40 moves to the lower
            // anchor.
            if (minPixelDistance <= -float) {
                return anchors.closestAnchorInDirection(typePixelDiff, false)!!
            }

            val next = anchors.closestAnchorInDirection(typePixelDiff, false)!!
            val distance = abs(dVal - anchors.positionOf(next))
            val diff2 = abs(dVal - abs((positionalThreshold.invoke(distance) as Number).toFloat()))
            return if (typePixelDiff < 0f) {
                if (abs(typePixelDiff) < diff2) candidate else next
            } else {
                if (typePixelDiff > diff2) candidate else next
            }
        }
    }

    fun getSeriesRange(): AnchorMap {
        return (sortedState as MutableState<*>).value as AnchorMap
    }

    /**
     * Fills indexRange with buffer indices for the x span [min, max]. In exclusive mode the bounds
     * are already index-like. For example, min -2.3 and max 7.4 with size 5 give 0 and 4.
     */
    fun applyVisibleRange(
        indexRange: c_2,
        min: Double,
        max: Double,
        exclusive: Boolean
    ) {
        val buffer = dataSeries as h_2
        if (!buffer.isEmpty()) {
            if (exclusive) {
                indexRange.setMinMaxDouble(
                    maxOf(Math.floor(min), 0.0),
                    minOf(Math.ceil(max), (buffer.size() - 1).toDouble())
                )
            } else {
                // Starts from -1, -1 and keeps it when the requested span does not overlap the
                // data.
                indexRange.setMinMax(-1, -1)

                val size: Int = buffer.size()
                val sorted: CheckMonotonicallyIncreasingXValues = sortedState as CheckMonotonicallyIncreasingXValues
                // Unsorted data cannot be searched, so the whole buffer is returned.
                if (!sorted.isSortedAscending) {
                    indexRange.setMinMaxDouble(0.0, (size - 1).toDouble())
                } else {
                    val clazz = dataType as Class<*>
                    // Integral x types snap the bounds outwards to whole values
                    val isIntegerType: Boolean = clazz == Byte::class.javaObjectType ||
                            clazz == Short::class.javaObjectType ||
                            clazz == Int::class.javaObjectType ||
                            clazz == Long::class.javaObjectType

                    // Bounds are widened outwards. For example, 2.7 to 5.2 on Int data becomes 2
                    // to 6, which keeps the boundary points.
                    val adjustedMin = if (isIntegerType) Math.floor(min) else min
                    val adjustedMax = if (isIntegerType) Math.ceil(max) else max

                    // Convert the bounds to the x type
                    val xRange = xRangeState as TypeMath
                    val minVal = xRange.fromDouble(adjustedMin) as Comparable<Any?>
                    val maxVal = xRange.fromDouble(adjustedMax) as Comparable<Any?>

                    val readLock = dataLock as SeriesLock
                    readLock.readLock()
                    try {
                        val firstVal = buffer.get(0) as Comparable<Any?>
                        val lastVal = buffer.get(size - 1) as Comparable<Any?>
                        // Requires overlap. With data from 10 to 20, a request for 25 to 30 fails
                        // because the last value is below the minimum, so the range stays -1, -1.
                        val validRange = lastVal.compareTo(minVal) >= 0 && firstVal.compareTo(maxVal) <= 0
                        if (validRange) {
                            val sortedAscending = sorted.isSortedAscending
                            indexRange.setMinMaxDouble(
                                buffer.r(minVal, 3, sortedAscending).toDouble(),
                                buffer.r(maxVal, 4, sortedAscending).toDouble()
                            )
                        }
                    } finally {
                        readLock.readUnlock()
                    }
                }
            }

            // Clamps a defined range into 0 to size-1.
            if (indexRange.isDefined) {
                indexRange.setMin(maxOf(indexRange.min as Int, 0))
                indexRange.setMax(minOf(indexRange.max as Int, buffer.size() - 1))
            }
            // An inverted range has its minimum reset to 0.
            if ((indexRange.min as Int) > (indexRange.max as Int)) {
                indexRange.setMin(0)
            }
        } else {
            // An empty buffer gives min 0 and max -1.
            indexRange.setMinMax(0, -1)
        }
    }

    /**
     * Adds a pixel delta to the current offset, with NaN counted as 0, and clamps the result
     * between the lowest and highest anchor positions. An offset of 30 plus 80, with anchors at 0
     * and 100, gives 100.
     */
    fun computeStackedOffset(pixelOffset: Float): Float {
        val offsetState = offset as MutableFloatState
        val totalOffset = if (offsetState.floatValue.isNaN()) 0f else offsetState.floatValue
        val computedOffset = totalOffset + pixelOffset

        val minRange: Float = getSeriesRange().minAnchor()

        val maxOfValues: Float? = (getSeriesRange().anchors as Map<*, *>).values
            .map { (it as Number).toFloat() }
            .maxOrNull()

        // When there are no anchor values the upper bound is NaN.
        val clampedOffset = computedOffset.coerceIn(minRange, maxOfValues ?: Float.NaN)

        return clampedOffset
    }

    /**
     * Valid only for instances built by the first constructor, where this field is an
     * AtomicInteger.
     */
    override fun getUpdateSuspenderCount(): AtomicInteger = updateSuspenders as AtomicInteger

    /** Marks every attached renderable series for redraw; does nothing while updates are suspended. */
    fun invalidateSeries(invalidateFlags: Int) {
        if (UpdateSuspension.isSuspended(this)) {
            return
        }
        // The list is iterated while holding the lock monitor, using a size captured once before
        // the loop.
        synchronized(lock) {
            val seriesList = renderSeries as ArrayList<*>
            val size = seriesList.size
            if (size > 0) {
                for (i in 0 until size) {
                    val series = seriesList.get(i) as n_2
                    with(series) {
                        l0 = true
                        invalidateElement()
                    }
                }
            }
        }
    }

    /**
     * Use this only after layout has written the offset. Before that it throws instead of
     * returning NaN.
     */
    fun getOffset(): Float {
        val offsetState = offset as MutableFloatState
        if (offsetState.floatValue.isNaN()) {
            throw IllegalStateException("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
        }
        return offsetState.floatValue
    }

    /**
     * Writes the current value state, which the settling steps and insertValue both go through.
     */
    fun setRangeValue(v: Any?) {
        (xRangeState as MutableState<Any?>).value = v
    }

    /**
     * Sets or clears the drag target; finishInsert passes null.
     */
    fun setDataSeries(target: Any?) {
        (dataSeries as MutableState<Any?>).value = target
    }

    /**
     * Sorted data takes its bounds from the first and last x. An empty buffer, which still counts
     * as sorted, gets the full range of the x type. Unsorted data is handed to the buffer.
     */
    fun setMinMaxFromData(range: e_2) {
        val sortedValue = (sortedState as CheckMonotonicallyIncreasingXValues).isSortedAscending
        val buffer = dataSeries as h_2
        if (sortedValue) {
            if (!buffer.isEmpty()) {
                range.setMinMax(buffer.get(0) as Comparable<*>, buffer.get(buffer.size() - 1) as Comparable<*>)
            } else {
                val xRange = xRangeState as TypeMath
                range.setMinMax(xRange.minValue() as Comparable<*>, xRange.maxValue() as Comparable<*>)
            }
        } else {
            buffer.s(range)
        }
    }

    /**
     * Redraws all series with flags -1 only when the resuming suspension asks for invalidation.
     */
    override fun resumeUpdates(updateMode: Suspender) {
        if ((updateMode as UpdateSuspension).resumeWithInvalidate) {
            invalidateSeries(-1)
        }
    }
}
