/*
 * Base for application-aware view models that act as data-binding Observables and keep their
 * listeners in one PropertyChangeRegistry. Add and remove are final, so subclasses cannot route
 * listeners elsewhere.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

abstract class BaseViewModel(application: Application) : Observable, AndroidViewModel(application) {

    /**
     * Work launched in this context runs on IO threads and is cancelled when viewModelScope is
     * cleared.
     */
    @JvmField
    val scope = viewModelScope.coroutineContext + Dispatchers.IO
    @JvmField
    val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()

    final override fun addOnPropertyChangedCallback(onPropertyChangedCallback: Observable.OnPropertyChangedCallback) {
        callbacks.add(onPropertyChangedCallback)
    }

    final override fun removeOnPropertyChangedCallback(onPropertyChangedCallback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(onPropertyChangedCallback)
    }
}
