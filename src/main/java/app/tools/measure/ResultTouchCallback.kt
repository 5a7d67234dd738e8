package app.tools.measure

import app.views.MeasureLineView
import com.jalrezo.masterapp.tools.views.ToolsResultFragment

/**
 * The result screen's swipe-up hint (written from its caller, ToolsResultFragment): while the result has detail
 * cards to swipe up to, each finished sweep of the hint line starts the next.
 */
class ResultTouchCallback(val fragment: ToolsResultFragment) : MeasureLineView.Callback {
    override fun onSweepFinished(line: MeasureLineView) {
        if (fragment.viewModel.hasLoaded) line.animateLine(ANIMATION_MILLIS)
    }

    private companion object {
        const val ANIMATION_MILLIS = 750L
    }
}
