package navutil

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.navigation.FragmentNavigator

/** Navigates from this fragment (written from its caller, the batch detail), as FragmentNavigator does. */
fun Fragment.navigateSafely(directions: NavDirections, options: NavOptions?) {
    FragmentNavigator.navigate(this, directions, options)
}
