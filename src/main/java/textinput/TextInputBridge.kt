package textinput

import android.view.View

/** A text input service's view, for which `changename.ProviderLambda` kind 2 opens a base input connection (written from that call). */
interface TextInputBridge {
    val view: View
}
