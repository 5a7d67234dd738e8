/*
 * Supplies, as a callable, the default ViewModel factory of the fragment's host activity.
 */
package com.jalrezo.masterapp.measurement.measure_abv.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MeasureAbvFragmentFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
