package input

import android.view.View

/** The holder of a text field's view whose input method manager `changename.ProviderLambda` kind 1 looks up (written from that call). */
interface InputMethodHost {
    val view: View
}
