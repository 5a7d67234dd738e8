package app.tools.freezingpoint

import androidx.lifecycle.ViewModel
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClInputItem

/** The NaCl freezing point tool's inputs (written from its caller, `app/batch/detail/DispatchLambda` kind 5, which clears them). */
class FreezingPointNaClViewModel : ViewModel() {
    val inputs: MutableMap<FreezingPointNaClInputItem, String> = mutableMapOf()
}
