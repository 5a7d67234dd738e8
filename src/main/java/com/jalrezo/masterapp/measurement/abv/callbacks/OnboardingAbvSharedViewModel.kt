package com.jalrezo.masterapp.measurement.abv.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.R

/**
 * The arguments of `abvOnboardingDialog` (written from its caller, `OnboardingABVRootFragment`):
 * `destination`, the screen of `onboarding_abv` to start at; the step flow is on when that is the
 * step screen.
 */
data class OnboardingAbvSharedViewModel(val destination: Int) : NavArgs {
    val isStepFlowEnabled: Boolean
        get() = destination == R.id.abvOnboardingStepFragment

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingAbvSharedViewModel {
            bundle.classLoader = OnboardingAbvSharedViewModel::class.java.classLoader
            require(bundle.containsKey("destination")) { "Required argument \"destination\" is missing and does not have an android:defaultValue" }
            return OnboardingAbvSharedViewModel(bundle.getInt("destination"))
        }
    }
}
