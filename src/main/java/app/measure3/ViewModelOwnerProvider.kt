package app.measure3

class ViewModelOwnerProvider(val fragment: MeasureFragment, val param: Int) : () -> Any {

    /**
     * Returns the activity's view model store, creation extras or factory depending on [param],
     * otherwise the fragment itself.
     */
    override fun invoke(): Any = with(fragment) {
        // Params 0–2 and 3–5 return the same activity objects; any other value returns the
        // fragment itself.
        return@with when (param) {
            0 -> requireActivity().viewModelStore
            1 -> requireActivity().defaultViewModelCreationExtras
            2 -> requireActivity().defaultViewModelProviderFactory
            3 -> requireActivity().viewModelStore
            4 -> requireActivity().defaultViewModelCreationExtras
            5 -> requireActivity().defaultViewModelProviderFactory
            else -> this
        }
    }
}
