/*
 * Supplier over a fragment. Indexes 0 to 2 read the host activity's ViewModel store, creation
 * extras and factory at call time. Any other index returns the arguments and throws when they are
 * null.
 */
package app.di

import com.jalrezo.masterapp.LoadingDialogFragment

internal class LoadingDialogFragmentSource(
    private val fragment: LoadingDialogFragment,
    private val index: Int,
) : () -> Any {
    override operator fun invoke(): Any =
        when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
        }
}
