package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import r2.h_2
import r2.i_2
import r2.m_2

/**
 * Listeners passed to add and remove are kept in callbacks.
 */
abstract class BaseViewModel(application: Application) : i_2, AndroidViewModel(application) {

    /**
     * Work run in this context is cancelled when the view model is cleared and runs on the IO
     * pool.
     */
    @JvmField
    val scope = viewModelScope.coroutineContext + Dispatchers.IO
    @JvmField
    val callbacks: m_2 = m_2()

    final override fun addOnPropertyChangedCallback(onPropertyChangedCallback: h_2) {
        callbacks.a(onPropertyChangedCallback)
    }

    final override fun removeOnPropertyChangedCallback(onPropertyChangedCallback: h_2) {
        callbacks.f(onPropertyChangedCallback)
    }
}
