/*
 * A zero-argument function bound to a TriggerErrorFragment. Each call returns one object chosen by
 * a fixed selector.
 */
package app.debug

import com.jalrezo.masterapp.debug_menu.trigger_error.views.TriggerErrorFragment
import kotlin.jvm.internal.Lambda

class TriggerErrorFragmentAccessor(val fragment: TriggerErrorFragment, val selector: Int) :
    Lambda<Any>(0), Function0<Any> {
    public override operator fun invoke(): Any {
        // Selectors 0 to 2 return the host activity's ViewModelStore, its default creation extras
        // and its default factory. Any other value returns the fragment itself. requireActivity
        // throws if the fragment is detached.
        when (selector) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                return fragment
            }
        }
    }

}
