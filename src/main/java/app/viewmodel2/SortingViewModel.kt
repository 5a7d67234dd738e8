package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.SortToggleViewModel
import kotlinx.coroutines.Dispatchers
import r2.h_2
import r2.i_2
import r2.m_2

abstract class SortingViewModel : ViewModel(), i_2 {

    /**
     * Work run in this context is cancelled with the view model and dispatched to the IO pool.
     */
    val io = viewModelScope.coroutineContext + Dispatchers.IO


    val _genericEffect = MutableLiveData<Effect?>()
    val genericEffect: LiveData<Effect?> = _genericEffect

    private val callbacks: m_2 = m_2()

    override fun addOnPropertyChangedCallback(callback: h_2) {
        callbacks.a(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: h_2) {
        callbacks.f(callback)
    }

    /**
     * Passes 0 as the field id, whereas notifyPropertyChanged passes a caller-given id.
     */
    fun notifyChange() {
        callbacks.c(0, this)
    }


    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.c(fieldId, this)
    }

    /**
     * Null unless a subclass overrides it, so callers must handle having no sorting.
     */
    open val sortingHandler: SortToggleViewModel? = null
}
