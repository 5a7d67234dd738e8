package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model of app.ui.MainContent (written from it): the header and the content the screen
 * shows, each null until set.
 */
class MainViewModel : ViewModel() {
    val header = MutableStateFlow<String?>(null)
    val content = MutableStateFlow<String?>(null)
}
