package app.observable

import androidx.databinding.BaseObservable

// Observable holders the older view models expose to their bindings: each change of the value
// notifies the bindings registered on it (the whole holder, BR._all).

/** A text (or any value shown as text) that its bindings follow. */
open class ObservableString(initial: Any? = "") : BaseObservable() {
    var value: Any? = initial
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    /** The ABV screen's form of setting [value]. */
    fun set(value: Any?) {
        this.value = value
    }
}

/** A flag that its bindings follow. */
open class BooleanObservable(initial: Boolean = false) : BaseObservable() {
    var value: Boolean = initial
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    /** The ABV screen's form of setting [value]. */
    fun set(value: Boolean) {
        this.value = value
    }
}
