/*
 * Gives, by kind, the activity's view model store (0), its default creation extras (1) or its
 * default factory (any other kind), so view models made from them live as long as the activity.
 */
package app.ui.compose

class BottomSheetOwnerLambda(
    val owner: BaseFragment<*, *>,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
    }
}
