package messages

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows a short message to the user over the screen of the given fragment. */
object MessageHelper {

    fun show(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
