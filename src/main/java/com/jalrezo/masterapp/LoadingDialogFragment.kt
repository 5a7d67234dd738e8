package com.jalrezo.masterapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.FragmentLoadingDialogBinding

/**
 * The loading dialog (layout fragment_loading_dialog, arguments `LoadingDialogFragmentArgs`). Written from its
 * callers: `app.di.LoadingDialogFragmentSource` reads its activity's view-model store, creation extras and factory
 * and its arguments, all of which a DialogFragment has. The layout shows no view of its own.
 */
class LoadingDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentLoadingDialogBinding>(inflater, R.layout.fragment_loading_dialog, container, false).root
}
