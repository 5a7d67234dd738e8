package com.jalrezo.masterapp.measurement.abv.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment

/**
 * The arguments of `abvOnboardingStepFragment` (written from its caller, `OnboardingABVStepFragment`):
 * `index`, the step shown, counted from zero; without it the first step.
 */
data class OnboardingStepArgs(val index: Int = OnboardingABVStepFragment.initialStepIndex) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingStepArgs {
            bundle.classLoader = OnboardingStepArgs::class.java.classLoader
            return OnboardingStepArgs(bundle.getInt("index", OnboardingABVStepFragment.initialStepIndex))
        }
    }
}
