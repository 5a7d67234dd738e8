/*
 * Supplies, as a callable, the host activity's ViewModel store, so ViewModels obtained through it
 * are shared activity-wide.
 */
package com.jalrezo.masterapp.measurement.measure_abv.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class MeasureAbvFragmentViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
