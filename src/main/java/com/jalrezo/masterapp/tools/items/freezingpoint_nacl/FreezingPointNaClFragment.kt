package com.jalrezo.masterapp.tools.items.freezingpoint_nacl

import androidx.fragment.app.Fragment

/**
 * The graph's `freezingPointNaClFragment` (written from its caller, `app/batch/detail/DispatchLambda` kind 4): keeps the
 * input row last changed.
 */
class FreezingPointNaClFragment : Fragment() {
    var changedInputItem: FreezingPointNaClInputItem? = null

    fun onInputItemChanged(item: FreezingPointNaClInputItem) {
        changedInputItem = item
    }
}
