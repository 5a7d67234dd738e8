package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

/**
 * The navigation steps the screens share: going to a destination from a fragment, handing a result
 * back to the screen below, and listening for a result delivered to a destination.
 */
object FragmentNavigator {

    @JvmStatic
    @JvmOverloads
    fun navigate(fragment: Fragment, directions: NavDirections, options: NavOptions? = null) {
        NavHostFragment.findNavController(fragment).navigate(directions, options)
    }

    @JvmStatic
    fun navigateWithOptions(fragment: Fragment, directions: NavDirections, options: NavOptions?) {
        navigate(fragment, directions, options)
    }

    @JvmStatic
    fun perform(fragment: Fragment, directions: NavDirections, options: NavOptions?) {
        navigate(fragment, directions, options)
    }

    /** Hands the value under the key to the screen below this one. */
    @JvmStatic
    fun setResult(fragment: Fragment, key: String, value: Any?) {
        NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /** The same as setResult; the caller closes its own screen afterwards. */
    @JvmStatic
    fun navigateBack(fragment: Fragment, key: String, value: Any?) {
        setResult(fragment, key, value)
    }

    /**
     * Calls onResult with each value delivered under the key to the destination's back-stack entry,
     * while the fragment's view lives.
     */
    @JvmStatic
    fun <T> observeResult(fragment: Fragment, destinationId: Int, key: String, onResult: (T) -> Unit) {
        NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId).savedStateHandle
            .getLiveData<T>(key).observe(fragment.viewLifecycleOwner) { onResult(it) }
    }
}
