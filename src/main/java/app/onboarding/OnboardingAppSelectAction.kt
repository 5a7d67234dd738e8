package app.onboarding

import app.navigation.navigateTo
import com.jalrezo.masterapp.AppCardDialogAction
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.onboarding.OnboardingFragment

class OnboardingAppSelectAction(
    private val fragment: OnboardingFragment,
    private val app: JalreZoApp,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<Unit> {
    /**
     * Kind 0 only records the app in selectedApp; any other kind navigates to the app card dialog,
     * passing null as the second argument.
     */
    override fun invoke(): Unit = when (kind) {
        0 -> {
            fragment.selectedApp.value = app
            Unit
        }
        else -> fragment.navigateTo(
            AppCardDialogAction(app),
            null,
        )
    }
}
