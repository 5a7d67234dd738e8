/*
 * Base view model that data binding can observe, with a LiveData channel for one-off effects and
 * an optional sorting handler. Listeners live in a private registry, so subclasses signal changes
 * through notifyChange or notifyPropertyChanged.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SortToggleViewModel
import kotlinx.coroutines.Dispatchers
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

abstract class SortingViewModel : ViewModel(), Observable {

    val io = viewModelScope.coroutineContext + Dispatchers.IO


    /**
     * Subclasses post to this mutable holder, and observers read the read-only genericEffect view.
     */
    val _genericEffect = MutableLiveData<Effect?>()
    val genericEffect: LiveData<Effect?> = _genericEffect

    private val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    fun notifyChange() {
        // Field id 0 is data binding's all-properties id, so every bound property refreshes.
        callbacks.notifyChange(this, 0)
    }


    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyChange(this, fieldId)
    }

    /**
     * Null unless a subclass overrides it.
     */
    open val sortingHandler: SortToggleViewModel? = null
}
