/*
 * Turns touch gestures on the ABV measurement screen into changes to the result panel, with kind
 * choosing which callbacks act, and every other callback falls back to the default listener. Kind
 * 0 claims the down event and handles flings on a MeasureAbvFragment target, expanding or
 * restoring its result layout. Kind 1 consumes double taps on a DoubleTapTarget. The fragment's
 * resultExpanded flag is the shared state that stops expand or restore from running twice in a
 * row.
 */
package measurement.abv.callbacks

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView
import app.ui.animation.ViewAnimationHelper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import app.ui.binding.MeasureAbvContentBinding
import app.ui.compose.SwipeableInfoCardsFragment
import gesture.DoubleTapTarget

/** Gesture callbacks, selected by [kind]. */
class AbvGestureListener(@JvmField val target: Any, @JvmField val kind: Int) : GestureDetector.SimpleOnGestureListener() {
  override fun onDown(e: MotionEvent): Boolean {
    // Returning true marks the down event as handled. A touch handler that returns the detector's
    // result needs this to keep receiving the moves that make up a fling.
    return when (kind) {
      0 -> true

      else -> super.onDown(e)
    }
  }

  override fun onDoubleTap(e: MotionEvent): Boolean {
    return when (kind) {
      1 -> {
        // Reads the tap position without acting on it.
        e.x
        // The cast throws ClassCastException unless target is a DoubleTapTarget, and the true
        // result consumes the double tap.
        target as DoubleTapTarget
        e.y
        true
      }

      else -> super.onDoubleTap(e)
    }
  }

  override fun onFling(
    e1: MotionEvent?,
    e2: MotionEvent,
    velocityX: Float,
    velocityY: Float
  ): Boolean {
    return when (kind) {
      0 -> {
        val f = target as MeasureAbvFragment
        // While there is no valid measurement, the fling is not consumed and the panel stays as it
        // is.
        if (!f.viewModel.isValidMeasurement.value) {
          false
        } else {
          // Deltas relative to the down event, or zero without one.
          val diffX = e2.x - (e1?.x ?: e2.x)
          val diffY = e2.y - (e1?.y ?: e2.y)
          // A mostly horizontal fling returns false. A vertical one returns true even when it is
          // too short or too slow to move the panel.
          if (Math.abs(diffX) <= Math.abs(diffY)) {
            // Both the travel and the vertical speed must exceed 100, so a slow long drag or a
            // short quick flick does nothing on its own.
            if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
              // A downward fling only restores an expanded panel and an upward fling only expands
              // a collapsed one, so repeated flings in the same direction change nothing.
              if (diffY > 0 && f.resultExpanded) {
                f.restoreResultLayout()
              } else if (diffY <= 0 && !f.resultExpanded) {
                val targetTranslation =
                  0f - f.resources.getDimension(R.dimen.measure_abv_result_value_translation_y_move_up_animation)
                val fontDelta =
                  Math.abs(f.resources.getDimension(R.dimen.text_size_measure_xlarge) - f.resources.getDimension(R.dimen.text_size_measure_large))
                val binding = f.binding as MeasureAbvContentBinding
                binding.mFirstLineView.animate().translationY(targetTranslation).setDuration(200)
                binding.mMeasureResultBinding.unitText.animate()
                  .translationY(targetTranslation - fontDelta).setDuration(200)
                binding.mMeasureResultBinding.labelText.animate()
                  .translationY(targetTranslation - fontDelta / 2).setDuration(200)
                f.resultExpanded = true
                val resultValue: TextView = binding.mMeasureResultBinding.resultValue
                ViewAnimationHelper.setTextSizeRange(
                  resultValue,
                  R.dimen.text_size_measure_xlarge,
                  R.dimen.text_size_measure_large
                )
                binding.mMeasureResultBinding.resultIcon.animate().alpha(0f).setDuration(20)
                with(SwipeableInfoCardsFragment) { f.detailResultFragment?.showWithFade() }
              }
            }
            true
          } else false
        }
      }

      else -> super.onFling(e1, e2, velocityX, velocityY)
    }
  }
}
