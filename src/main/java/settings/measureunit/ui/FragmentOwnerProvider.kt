/*
 * Returns, by mode, the hosting activity's view model store (0), creation extras (1) or factory
 * (2), or the fragment itself otherwise, so view models can be scoped to the activity;
 * requireActivity throws when detached.
 */
package settings.measureunit.ui

class FragmentOwnerProvider(
    private val fragment: MeasureUnitFragment,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                fragment
            }
        }
    }
}
