package com.jalrezo.masterapp.settings.measurementunit.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * The graph's measureUnitConfigurationDialog (written from its destination and the providers that
 * read it): shows the unit it is opened for, passed as the "measureUnit" argument.
 */
class MeasureUnitConfigurationDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val unit = arguments?.getSerializable("measureUnit") as UnitEnum?
        return ComposeView(requireContext()).apply { setContent { Text(unit?.title.orEmpty()) } }
    }
}
