/*
 * Reads SizeConstraints whenever local values change and calls the callback only when the value
 * differs from the last one delivered.
 */
package layout

import locals.LocalValueConsumer
import locals.LocalValueScope

class ValueChangeListener(private val callback: (SizeConstraints) -> Unit) : LocalValueConsumer {
    /**
     * Starts as null, so the first read always differs and fires the callback.
     */
    private var lastValue: SizeConstraints? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueChangeListener) return false
        // Listeners match only when they wrap the very same callback instance.
        return other.callback === callback
    }

    override fun hashCode() = callback.hashCode()

    override fun onStateChanged(state: LocalValueScope) {
        val currentValue = state.read(SizeConstraintsKey)
        if (currentValue != lastValue) {
            lastValue = currentValue
            callback.invoke(currentValue)
        }
    }
}
