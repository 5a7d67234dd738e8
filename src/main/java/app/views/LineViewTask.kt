package app.views

/** Work run off the main thread on a [MeasureLineView]; written from its caller (kind 8: a requested reset). */
class LineViewTask(private val view: MeasureLineView, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> if (view.resetRequested) view.clear()
        }
    }
}
