/*
 * A no-argument function that returns the host activity's view-model store, default creation
 * extras or default factory, chosen by kind. Kinds 3 to 5 repeat 0 to 2, and any other kind
 * returns the fragment itself.
 */
package app.debug2

import com.jalrezo.masterapp.debug.views.DebugFragment

class ViewModelProviderSource(private val fragment: DebugFragment, private val kind: Int) :
    kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {

    /**
     * requireActivity throws IllegalStateException while the fragment is detached.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 ->{
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            3 -> {
                fragment.requireActivity().viewModelStore
            }

            4 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            5 ->{
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> fragment
        }


}
