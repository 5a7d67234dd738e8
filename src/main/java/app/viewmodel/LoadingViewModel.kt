package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen's loading flag (written from `ImageActionLambda` kind 13, which clears it when loading ends). */
open class LoadingViewModel : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()
}
