/*
 * Supplies ViewModel creation extras as a callable: the given producer's non-null result, or else
 * the host activity's default extras.
 */
package com.jalrezo.masterapp.measurement.measure_abv.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class MeasureAbvFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?, 
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
