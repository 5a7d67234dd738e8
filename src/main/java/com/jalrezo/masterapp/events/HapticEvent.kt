package com.jalrezo.masterapp.events

import android.view.HapticFeedbackConstants
import org.greenrobot.eventbus.EventBus

/**
 * Asks the started activity (BaseActivity subscribes) for haptic feedback after a device command.
 */
class HapticEvent(val feedbackConstant: Int = HapticFeedbackConstants.VIRTUAL_KEY) {
    companion object {
        fun post() {
            EventBus.getDefault().post(HapticEvent())
        }
    }
}
