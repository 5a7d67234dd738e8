package com.jalrezo.masterapp.measurement.abv.callbacks

import androidx.databinding.ViewDataBinding
import app.ui.compose.BaseNavHostFragment
import app.ui.compose.BaseViewModelFragment
import app.viewmodel2.SortingViewModel

/**
 * Base of a step screen inside a [BaseNavHostFragment]'s graph (written from its caller,
 * `OnboardingABVStepFragment`): [parentHost] is the screen whose NavHostFragment shows this step.
 */
abstract class BaseOnboardingStepFragment<V : ViewDataBinding, VM : SortingViewModel> : BaseViewModelFragment<V, VM>() {
    val parentHost: BaseNavHostFragment<*>?
        get() = parentFragment?.parentFragment as? BaseNavHostFragment<*>
}
