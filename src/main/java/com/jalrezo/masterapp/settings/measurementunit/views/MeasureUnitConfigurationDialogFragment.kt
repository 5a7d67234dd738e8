package com.jalrezo.masterapp.settings.measurementunit.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import dagger.hilt.android.internal.managers.FragmentComponentManager
import measureunits.MeasureUnitConfigViewModel
import settings.measureunit.ui.MeasureUnitClickListener
import java.text.NumberFormat

/**
 * The graph's measureUnitConfigurationDialog (written from its destination and the providers that
 * read it): shows the unit it is opened for, passed as the "measureUnit" argument, and the value of
 * its configurable parameter, with the first commit's `MeasureUnitClickListener` on its buttons
 * (0 learn more, 1 close, 2 reset to the default).
 */
class MeasureUnitConfigurationDialogFragment : DialogFragment() {

    /** The destination's argument. */
    class Args(val measureUnit: UnitEnum)

    @Suppress("DEPRECATION")
    val args: Args get() = Args(requireArguments().getSerializable("measureUnit") as UnitEnum)

    // built by the DI graph (branch 58) through the activity's factory
    val viewModel: MeasureUnitConfigViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    val format: NumberFormat by lazy {
        NumberFormat.getInstance().apply {
            minimumFractionDigits = 0
            maximumFractionDigits = args.measureUnit.configurableParameter(requireContext())?.resolution ?: 6
        }
    }

    fun dismissDialog() = dismiss()

    // Hilt's fragment context, which the click listener hands to the link opener
    private var contextWrapper: Context? = null

    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(super.getContext(), this).also { contextWrapper = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val unit = args.measureUnit
        if (viewModel.manualValue.value == null) {
            viewModel.setManualValue(format.format(SharedPreferencesUtil.customParameterOfUnit(unit)))
        }
        return ComposeView(requireContext()).apply {
            setContent {
                val value by viewModel.manualValue.observeAsState()
                Column {
                    Text(unit.title)
                    Text(value.orEmpty())
                    Button(onClick = { MeasureUnitClickListener(this@MeasureUnitConfigurationDialogFragment, 2).onClick(null) }) { Text(stringResource(R.string.reset)) }
                    Button(onClick = { MeasureUnitClickListener(this@MeasureUnitConfigurationDialogFragment, 0).onClick(null) }) { Text(stringResource(R.string.learn_more)) }
                    Button(onClick = { MeasureUnitClickListener(this@MeasureUnitConfigurationDialogFragment, 1).onClick(null) }) { Text(stringResource(R.string.close)) }
                }
            }
        }
    }
}
