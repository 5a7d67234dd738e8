/*
 * Supplies, on each invoke, one piece of the fragment's surroundings: kind 0 the hosting
 * activity's ViewModelStore, 1 its default creation extras, 2 its default factory, 3 the
 * fragment's arguments, and any other kind the fragment itself.
 */
package app.deviceupdate

import com.jalrezo.masterapp.settings.device_settings.update.views.ForceEasyDeviceUpdateFragment
import kotlin.jvm.internal.Lambda

class FragmentAccessor(
    val fragment: ForceEasyDeviceUpdateFragment,
    val kind: Int,
) : Lambda<Any>(0),
    () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore; 1 -> fragment.requireActivity().defaultViewModelCreationExtras; 2 -> fragment.requireActivity().defaultViewModelProviderFactory; 3 -> {
            val currentFragment = fragment
            val arguments = currentFragment.arguments
            // Arguments that were never set fail fast here.
            if (arguments == null) {
                throw IllegalStateException(
                    "Fragment " + currentFragment + " has null arguments",
                )
            }
            arguments
        }
        else -> fragment
    }
}
