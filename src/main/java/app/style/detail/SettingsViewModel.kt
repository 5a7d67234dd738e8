package app.style.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// Written from its caller (PostValueContinuation posts a text to it).
class SettingsViewModel : ViewModel() {
    @JvmField
    val mutableData = MutableLiveData<String>()
}
