/*
 * Draws one horizontal line centred in the view, and animates its half-length and its rotation
 * angle from background threads. Each animation is a loop on a new Thread that changes lineWidth
 * or rotationValue in small steps, requests a redraw and sleeps a few milliseconds; onDraw reads
 * those fields and rotates the canvas only when rotate is set. The quick animation runs
 * initialRotation or restartRotation, then startRotation, then fullRotationStart, and each one
 * starts the next when it ends. It stops when stopQuickAnimation sets shouldStopAnimation, or by
 * itself after 18 swings, and reports through callback. Continuous mode bounces the length until
 * stopContinuousModeAnimation clears its flag, and resetLine then chooses between growing back and
 * returning to the default state.
 */
package com.jalrezo.masterapp.custom_views.views

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R

class MeasurementLineView : View {

    /**
     * Set in onSizeChanged to the full view width and a height of 10.
     */
    lateinit var rectF: RectF
    lateinit var lineViewPaint: Paint
    /**
     * Receives quickAnimationFinished and abvAnimationFinished; while it is null, the ends of
     * animations are not reported.
     */
    var callback: MeasurementLineViewInterface? = null

    private var canvas: Canvas? = null
    /**
     * Half the drawn length: onDraw draws from the centre minus lineWidth to the centre plus
     * lineWidth. setupPaint restores it to the measurement_line_width dimension.
     */
    var lineWidth: Float = 0F
    var lineColor = ContextCompat.getColor(context, R.color.measureLine)
    /**
     * Angle in degrees passed to Canvas.rotate. During the quick animation it keeps growing past
     * 360 without wrapping.
     */
    var rotationValue = 0F
    var rotate = false
    /**
     * Number of completed swings in fullRotationStart. Every 17th is checked there, and it is
     * shared across runs until reset() or the stop branch zeroes it.
     */
    var rotationCounter = 0
    /**
     * Set by stopQuickAnimation and cleared by startRotation, so a stop request made before
     * startRotation runs is discarded. Read at the top of each fullRotationStart iteration.
     */
    var shouldStopAnimation = false
    /**
     * Set by stopContinuousModeAnimationAndReset and cleared by resetAnimationLine. It decides
     * whether continuous mode ends by growing back or by resetting.
     */
    private var resetLine = false

    //rotation speeds
    private val forwardRotationSpeed = 0.9f
    /**
     * Speeds are degrees added or removed per step, and times are sleep milliseconds between
     * steps. For example, 150 degrees forward take about 167 steps of 0.9.
     */
    private val forwardRotationTime = 1L
    private val backwardRotationSpeed = 0.15f
    private val backwardRotationTime = 1L
    private val restartRotationSpeed = 0.6f
    private val restartRotationTime = 2L
    /**
     * Pause in milliseconds between the phases of the quick animation.
     */
    private val rotationBreak = 250L

    // continous mode animation span
    private val bounceSpan = 300f

    // log
    val LOGTAG = "MeasurementLineTAG"


    // continuous mode animation
    private var continuousModeAnimationOn = false
    /**
     * False from the start of a continuous-mode thread until the end of its closing phase.
     * stopContinuousModeAnimationAndReset uses it to decide who runs the reset.
     */
    private var finishedContinuousModeAnimation = true


    /**
     * Every constructor goes through init; only the two that take attrs read a styled colour.
     */
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    /**
     * Returns the line to an unrotated default state; setupPaint also restores lineWidth. It uses
     * postInvalidate because resetAnimationLine calls it from a worker thread.
     */
    fun reset() {
        rotationCounter = 0
        rotationValue = 0F
        rotate = false
        setupPaint()
        postInvalidate()
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val attributes: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MeasurementLine, 0, 0
            )
            try {
                // Reads index 0 of the MeasurementLine styleable and falls back to the measureLine
                // colour.
                lineColor = attributes.getColor(0, ContextCompat.getColor(context, R.color.measureLine))
            } finally {
                // Recycled in finally so the array is released even if reading the colour throws.
                attributes.recycle()
            }
        }
        rectF = RectF()
        setupPaint()

    }

    /**
     * The stroke width is the line's thickness and comes from measurement_line_height. lineWidth
     * is its half-length.
     */
    private fun setupPaint() {
        lineViewPaint = Paint()
        lineViewPaint.color = lineColor
        lineViewPaint.strokeWidth =
            context.resources.getDimension(R.dimen.measurement_line_height).toFloat()
        lineWidth = context.resources.getDimension(R.dimen.measurement_line_width)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        this.canvas = canvas

        val drawViewWidth = width.toFloat()
        // The line sits 100 px below the vertical centre: a height of 800 gives y = 500, which is
        // also the rotation pivot.
        val drawViewHeight = height.toFloat() / 2 + 100
        // For a width of 1080 and lineWidth 40, the line runs from x 500 to 580.
        val leftLineBorder = drawViewWidth / 2 - lineWidth
        val rightLineBorder = drawViewWidth / 2 + lineWidth

        if (rotate) {
            // Rotating about the line's own centre makes it spin in place rather than around the
            // view's origin.
            canvas?.rotate(rotationValue, drawViewWidth / 2, drawViewHeight)
        }

        canvas?.drawLine(
            leftLineBorder,
            drawViewHeight,
            rightLineBorder,
            drawViewHeight,
            lineViewPaint
        )

    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val rectWidth = width.toFloat()
        val rectHeight = height.toFloat()
        // The rectangle spans the full width with a fixed height of 10 and is recomputed on every
        // size change.
        rectF.set(
            0.0F,
            0F,
            rectWidth,
            10F
        )
        invalidate()
    }

    // quick animation
    fun startQuickAnimation() {
        // if rotation does not have a value we have not started the animation yet and therefore we need to start the initial rotation else restart
        if (rotationValue == 0F) {
            // A zero angle means no rotation since construction or reset(), so the line first
            // grows. Otherwise it turns a further 45 degrees and starts again from 0.
            initialRotation()
        } else {
            restartRotation()
        }
    }

    fun stopQuickAnimation() {
        shouldStopAnimation = true
    }

    // initial rotation methods
    private fun enlargeLine(maxWidth: Float) {
        // Runs on initialRotation's worker thread. The +2 steps are applied on the main thread,
        // and the loop ends once lineWidth, as updated there, passes maxWidth.
        while (lineWidth <= maxWidth) {
            Handler(Looper.getMainLooper()).post {
                lineWidth += 2
                invalidate()
            }
            try {
                Thread.sleep(1)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    private fun shrinkLine(maxWidth: Float) {
        // initialRotation calls this with the same limit enlargeLine just passed, so it only trims
        // any amount above maxWidth.
        while (lineWidth > maxWidth) {
            Handler(Looper.getMainLooper()).post {
                lineWidth -= 2
                invalidate()
            }
            try {
                Thread.sleep(2)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    private fun initialRotation() {
        // Leaves 10 px at each edge: a width of 1080 gives a half-length of 530.
        val maxLineWidth = width.toFloat() / 2 - 10
        Thread {
            /* enlarge line */
            enlargeLine(maxLineWidth)
            /* shrink line */
            shrinkLine(maxLineWidth)
            /* rotation break */
            try {
                Thread.sleep(rotationBreak)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            /* start rotation */
            startRotation()
        }.start()
    }

    private fun restartRotation() {
        // previous rotation value because we cant set the rotation angle directly but we increase it until it reaches the rotation value we want to achieve
        lineWidth = width.toFloat() / 2 - 10
        Thread {
            // Adds 0.6 degrees every 2 ms until 45 beyond the start, then clamps: from 135 it ends
            // exactly at 180.
            var prevRotation = rotationValue
            while (true) {
                rotationValue += restartRotationSpeed
                postInvalidate()
                if (rotationValue >= prevRotation + 45) {
                    rotationValue = prevRotation + 45
                    break;
                }
                try {
                    Thread.sleep(restartRotationTime)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            try {
                Thread.sleep(rotationBreak)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // startRotation measures from the current angle, so zeroing it makes the next swing
            // end at exactly 135.
            rotationValue = 0F
            startRotation()
        }.start()
    }

    fun startRotation() {
        // rotate enables canvas rotation in onDraw, and clearing the stop flag discards any
        // earlier stop request.
        rotate = true
        shouldStopAnimation = false
        Thread {
            var prevRotation = rotationValue
            while (true) {
                rotationValue += forwardRotationSpeed
                postInvalidate()
                // Overshoots to at least 150 beyond the start in steps of 0.9, then eases back in
                // steps of 0.15 and clamps at 135. From 0 it peaks near 150.3 and settles on 135.
                if (rotationValue >= prevRotation + 150) {
                    // overturn loop
                    while (true) {
                        rotationValue -= backwardRotationSpeed
                        postInvalidate()
                        if (rotationValue <= prevRotation + 135) {
                            rotationValue = prevRotation + 135F
                            break;
                        }
                        try {
                            Thread.sleep(backwardRotationTime)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    break;
                }
                try {
                    Thread.sleep(forwardRotationTime)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            try {
                Thread.sleep(rotationBreak)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // Hands over to the repeating swings once the opening swing and its pause are done.
            fullRotationStart()
        }.start()
    }


    //rotation methods
    fun fullRotationStart() {
        // Local to this run. Once it is true, the loop either enters the stop branch, if a stop
        // was requested, or exits.
        var rotationAnimationIsFinished = false

        Thread {
            var prevRotation: Float

            while (true) {
                // keep rotating while the animation is neither finished nor stopped
                if (!rotationAnimationIsFinished && !shouldStopAnimation) {
                    // forward
                    prevRotation = rotationValue
                    while (true) {
                        rotationValue += forwardRotationSpeed
                        postInvalidate()
                        // The forward phase is not clamped, so it may end up to 0.9 degrees past
                        // prevRotation + 105.
                        if (rotationValue >= prevRotation + 105) {
                            break;
                        }
                        try {
                            Thread.sleep(forwardRotationTime)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }


                    // backward
                    while (true) {
                        rotationValue -= backwardRotationSpeed
                        postInvalidate()
                        // The backward phase clamps at prevRotation + 90, so each swing adds
                        // exactly 90: 135 goes to about 240, then settles on 225.
                        if (rotationValue <= prevRotation + 105 - 15) {
                            rotationValue = prevRotation + 105F - 15
                            break;
                        }
                        try {
                            Thread.sleep(backwardRotationTime)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }

                    Log.d(LOGTAG, "rotationValue: $rotationValue")

                    // The check happens after each swing with the count from before that swing, so
                    // it first holds on the 18th swing. Setting the count to -1 lets the increment
                    // below bring it to 0, and the callback is skipped if a stop is already
                    // pending.
                    if(rotationCounter > 0 && rotationCounter.rem(17) == 0) {
                        rotationAnimationIsFinished = true
                        rotationCounter = -1
                        if(!shouldStopAnimation) {
                            callback?.quickAnimationFinished()
                        }
                    }
                    rotationCounter++
                    try {
                        Thread.sleep(rotationBreak)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                } else if (shouldStopAnimation) { // handle stop animation / stop rotation
                    // A stop is only seen between swings, so the angle here is normally a settled
                    // multiple of 45. Non-multiples are pushed up by their remainder mod 90 before
                    // being rounded down to 45.
                    prevRotation = rotationValue
                    var roundedRotation = prevRotation
                    if (roundedRotation.toInt() % 45 != 0) {
                        roundedRotation += roundedRotation % 90
                    }
                    val temp = roundedRotation - (roundedRotation % 45)
                    // Moves to the angle with remainder 135 mod 180 in temp's half-turn. temp %
                    // 180 is 0, 45, 90 or 135, so the target is never below temp: 225 gives 315,
                    // and 315 stays at 315.
                    val targetEndRotationValue = temp + (135 - (temp % 180))
                    Log.d(LOGTAG, "shouldStopAnimation at rotation $rotationValue, offsettedTargetRotation: $targetEndRotationValue")
                    // Step size scales with the remaining distance and is capped at the forward
                    // speed: 90 degrees to go gives 90/105 * 0.9, about 0.77 per step. With
                    // nothing left to turn, the loop below never runs.
                    val rotationSpeed = minOf((targetEndRotationValue - prevRotation) / 105, 1f) * forwardRotationSpeed
                    while (rotationValue < targetEndRotationValue) {
                        rotationValue += rotationSpeed
                        postInvalidate()
                        try {
                            Thread.sleep(forwardRotationTime)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    // reset rotation counter
                    rotationCounter = 0
                    // Called from this worker thread, not posted to the main thread.
                    callback?.quickAnimationFinished()
                    break;
                } else {
                    // Reached only after the 18-swing finish without a stop; its callback was
                    // already sent, so the thread just ends.
                    break;
                }
            }


        }.start()
    }


    // input mode animation
    fun startContinuousModeAnimation(padding: Float = 10F) {

        // set boolean
        continuousModeAnimationOn = true

        // For a width of 1080 and padding 10, the target is 530 and the bounce floor is 530 - 300
        // = 230.
        val targetLineWidth = width.toFloat() / 2 - padding
        finishedContinuousModeAnimation = false
        Thread {
            // Each inner loop also checks the flag, so a stop ends the current shrink or grow
            // phase mid-way.
            while (continuousModeAnimationOn) {
                while (continuousModeAnimationOn) {
                    Handler(Looper.getMainLooper()).post {
                        lineWidth -= 0.3f

                        invalidate()
                    }
                    // The clamp is posted too, so the main thread sets the exact floor after any
                    // pending decrements.
                    if (lineWidth <= targetLineWidth - bounceSpan) {
                        Handler(Looper.getMainLooper()).post {
                            lineWidth = targetLineWidth - bounceSpan
                            invalidate()
                        }
                        break
                    }
                    try {
                        Thread.sleep(1)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                while (continuousModeAnimationOn) {
                    Handler(Looper.getMainLooper()).post {
                        lineWidth += 0.3f
                        invalidate()
                    }
                    if (lineWidth >= targetLineWidth) {
                        Handler(Looper.getMainLooper()).post {
                            lineWidth = targetLineWidth
                            invalidate()
                        }
                        break
                    }
                    try {
                        Thread.sleep(1)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }

            }

            // grow back to the full line width
            if(!resetLine) {
                // Without a reset request, the line grows back in steps of 1.5 to the target. It
                // still resets at the end if a reset was requested while it was growing.
                while (true) {
                    Handler(Looper.getMainLooper()).post {
                        lineWidth += 1.5f
                        invalidate()
                    }
                    if (lineWidth >= targetLineWidth) {
                        Handler(Looper.getMainLooper()).post {
                            lineWidth = targetLineWidth
                            invalidate()
                        }
                        if (resetLine)
                            resetAnimationLine()
                        break
                    }
                    try {
                        Thread.sleep(1)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            } else {
                // A reset was requested before the bounce loop ended, so the grow-back is skipped.
                resetAnimationLine()
            }
            // Lets a later stopContinuousModeAnimationAndReset run its own reset thread.
            finishedContinuousModeAnimation = true
        }.start()
    }

    /**
     * Runs on a worker thread. It adds 1 degree until the truncated angle is a multiple of 45,
     * taking at least one step: 0 ends at 45, and 90.5 ends at 135.5.
     */
    fun resetAnimationLine() {
        while(true) {
            rotationValue += 1f
            postInvalidate()
            if(rotationValue.toInt() % 45 == 0) break
            try {
                Thread.sleep(1L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        val defaultLineWidth = context.resources.getDimension(R.dimen.measurement_line_width)
        // Shrinks in steps of 2 until at or below the default dimension; reset() then restores the
        // exact default.
        while(lineWidth > defaultLineWidth) {
            Handler(Looper.getMainLooper()).post {
                lineWidth -= 2f
                invalidate()
            }
            try {
                Thread.sleep(1)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        resetLine = false
        // reset() also zeroes the angle and the counter and turns rotation off.
        reset()
    }

    /**
     * Only clears the flag. The running thread leaves its loops at the next check and then runs
     * its closing phase.
     */
    fun stopContinuousModeAnimation() {
        continuousModeAnimationOn = false
    }

    fun stopContinuousModeAnimationAndReset() {
        resetLine = true
        // If no continuous thread is running, the reset runs on a new thread. Otherwise the
        // running thread sees resetLine and resets when it finishes.
        if(!continuousModeAnimationOn && finishedContinuousModeAnimation) {
            Thread {
                resetAnimationLine()
            }.start()
        } else {
            stopContinuousModeAnimation()
        }
    }

    fun startAbvContinuousAnimation() {
        // Same bounce, but with the padding_large dimension instead of the default 10 px.
        startContinuousModeAnimation(context.resources.getDimension(R.dimen.padding_large))
    }

    fun enlargeAsReferenceProgressBarLine() {
        Thread {
            // Based on the screen width, not the view width: a 1080 px screen with 40 px padding
            // gives 498.
            val targetLineWidth = (Resources.getSystem().displayMetrics.widthPixels / 2 -
                    context.resources.getDimension(R.dimen.padding_large)) - 2
            while (lineWidth <= targetLineWidth) {
                Handler(Looper.getMainLooper()).post {
                    lineWidth += 2
                    postInvalidate()
                }
                try {
                    Thread.sleep(1)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * Shrinks in steps of 2% of the starting width every 5 ms until below 0. It then grows to half
     * the screen width minus padding in steps of target / durationInS, so durationInS is the
     * number of growth steps.
     */
    fun startAbvAnimation(durationInS: Long) {
        Thread {
            /* shrink line (to 0) */
            val prevWidth = lineWidth
            while (lineWidth >= 0F) {
                Handler(Looper.getMainLooper()).post {
                    lineWidth -= 2 * prevWidth / 100
                    postInvalidate()
                }
                try {
                    Thread.sleep(5)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            val targetLineWidth = (Resources.getSystem().displayMetrics.widthPixels / 2 -
                    context.resources.getDimension(R.dimen.padding_large))
            while (lineWidth <= targetLineWidth) {
                Handler(Looper.getMainLooper()).post {
                    lineWidth += targetLineWidth / durationInS
                    postInvalidate()
                }
                try {
                    Thread.sleep(1)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }

            // Posted to the main thread, unlike quickAnimationFinished, which is called from
            // worker threads.
            Handler(Looper.getMainLooper()).post {
                callback?.abvAnimationFinished()
            }
        }.start()
    }
}
