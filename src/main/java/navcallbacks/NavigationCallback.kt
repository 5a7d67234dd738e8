package navcallbacks

import android.util.Log

/**
 * The contact-support destination's error callback (written from `SecondaryDestinationContent` kind 5,
 * `NavigationCallback(21)`): the form keeps its fields and shows the failure itself, so the destination stays and
 * the failure is only logged.
 */
class NavigationCallback(val kind: Int) : () -> Unit {
    override fun invoke() {
        Log.w("ContactSupport", "The support request was not sent")
    }
}
