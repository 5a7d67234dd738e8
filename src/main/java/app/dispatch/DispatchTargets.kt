package app.dispatch

/** A value kept for `DispatchRunnable` kind 0, which requires it to be an additional value type. */
class ValueHolder(@JvmField var value: Any?)

/** A target that `DispatchRunnable` kind 1 refreshes when the posted runnable runs. */
fun interface RefractiveIndexMeasure30 {
    fun refresh()
}
