package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * The navigation helpers the newer screens call on themselves, over FragmentNavigator: listening for a
 * result delivered to a destination, handing a result back, going to directions.
 */
fun <T> Fragment.observeNavigationResult(destinationId: Int, key: String, onResult: (T) -> Unit) {
    FragmentNavigator.observeResult(this, destinationId, key, onResult)
}

fun Fragment.setNavigationResult(key: String, value: Any?) {
    FragmentNavigator.setResult(this, key, value)
}

fun Fragment.navigateTo(directions: NavDirections, options: NavOptions?) {
    FragmentNavigator.navigate(this, directions, options)
}

fun Fragment.navigate(directions: NavDirections, options: NavOptions?) {
    FragmentNavigator.navigate(this, directions, options)
}
