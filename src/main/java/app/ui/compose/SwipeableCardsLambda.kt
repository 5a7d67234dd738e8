/*
 * Answers, by kind, with the activity's view model store (0), creation extras (1) or factory (2),
 * or with the fragment itself for any other kind.
 */
package app.ui.compose

class SwipeableCardsLambda(
    val fragment: SwipeableInfoCardsFragment,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
