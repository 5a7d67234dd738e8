package app.handler

import androidx.lifecycle.MutableLiveData

/**
 * The permission request of the instruments screen (written from its caller, `app/devicestate/ScreenLambda`
 * kind 0): [requestPending] is true while a request waits for the user's answer; the answer's callback clears it.
 */
class ClickHandler {
    val requestPending: MutableLiveData<Boolean> = MutableLiveData(false)
}
