package app.onboarding

import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.onboarding.OnboardingFragment

class OnboardingAppSelectAction(
    private val fragment: OnboardingFragment,
    private val app: JalreZoApp,
    private val kind: Int,
) : () -> Unit {
    /**
     * Kind 0 only records the app in selectedApp; any other kind opens the app's card dialog.
     */
    override fun invoke(): Unit = when (kind) {
        0 -> {
            fragment.selectedApp.value = app
            Unit
        }
        else -> fragment.showAppInfo(app)
    }
}
