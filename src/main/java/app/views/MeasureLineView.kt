package app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType

/**
 * The newer measuring screen's measurement line (`appBar.measurementLine`), written from its callers
 * (MeasureFragment, MeasureMenuCallbacks): while running it sweeps from the centre outwards over the time a
 * reading of the device type takes, then tells its callback; `setRange` rescales the sweep while results are
 * kept, a requested reset ([LineViewTask] 8) draws it empty again.
 */
class MeasureLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** Told each time a sweep is complete. */
    fun interface Callback {
        fun onSweepFinished(line: MeasureLineView)
    }

    private var callback: Callback? = null
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.measureLine); strokeWidth = 6f }
    private var sweepMillis = 2_000L
    private var range = 1.0f
    private var progress = 0f
    var resetRequested = false
    var skipRedraw = false
    val isActive: Boolean get() = isRunning

    var isRunning = false
        set(value) {
            field = value
            removeCallbacks(tick)
            if (value) post(tick)
        }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (!isRunning) return
            progress += TICK_MILLIS.toFloat() / sweepMillis
            if (progress >= range) {
                progress = range
                isRunning = false
                invalidate()
                callback?.onSweepFinished(this@MeasureLineView)
                return
            }
            invalidate()
            postDelayed(this, TICK_MILLIS)
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** Starts a new sweep over the time a reading of [type] takes. */
    fun setType(type: DeviceType) {
        sweepMillis = if (type == DeviceType.SMARTREF1) 3_000L else 2_000L
        range = 1.0f
        progress = 0f
        isRunning = true
    }

    /** Starts a new sweep rescaled to [range] tenths of the full line. */
    fun setRange(range: Float) {
        this.range = range / 10f
        progress = 0f
        isRunning = true
    }

    /** Starts a full sweep over the usual time of a reading (the tools' result screen). */
    fun startMeasurement() {
        setRange(10f)
    }

    /** Starts a full sweep over [durationMillis] (the tools' result screen's swipe-up hint). */
    fun animateLine(durationMillis: Long) {
        sweepMillis = durationMillis
        setRange(10f)
    }

    /** Draws the line empty. */
    fun clear() {
        progress = 0f
        resetRequested = false
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = width / 2f * progress
        canvas.drawLine(width / 2f - half, height / 2f, width / 2f + half, height / 2f, paint)
    }

    private companion object {
        const val TICK_MILLIS = 50L
    }
}
