package app.formula

import android.util.Log

/** Called when a fermentation formula is picked (written from its callers, `app/batch/detail/DispatchLambda` kinds 18 and 27): logs it. */
fun notifyFormulaSelected() {
    Log.d("Formula", "formula selected")
}
