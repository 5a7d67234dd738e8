/*
 * Shows the form for adding a measurement to one project and sends the user's input to the view
 * model. Creating the fragment through newInstance stores the project id and measure type in its
 * arguments, and onCreate reads them back. Without those arguments projectId stays 0 and
 * measureType stays none. setupUI hands both values to the view model and wires the buttons.
 * Choosing a date leads straight into choosing a time, and each choice is written onto the view
 * model. When the view model's addValue fires, the fragment shows a confirmation popup and
 * navigates back.
 */
package com.jalrezo.masterapp.projects.add_value.views

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentAddValueBinding
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel

class AddValueFragment : BaseFragment<FragmentAddValueBinding, AddValueViewModel>() {
    override val layoutId: Int
        get() = R.layout.fragment_add_value

    private var projectId: Int = 0
    var measureType: MeasureType = MeasureType.none

    companion object {
        val PROJECT_ID_KEY = "PROJECT_ID"
        val MEASURE_TYPE_KEY = "MEASURE_TYPE"

        fun newInstance(projectId: Int, measureType: MeasureType): AddValueFragment {
            val fragment = AddValueFragment()
            val args = Bundle()
            args.putInt(PROJECT_ID_KEY, projectId)
            // The measure type travels as its enum name, and onCreate turns it back with
            // MeasureType.ofName.
            args.putString(MEASURE_TYPE_KEY, measureType.name)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val measureTypeKey = it.getString(MEASURE_TYPE_KEY)
            measureType = MeasureType.ofName(measureTypeKey)
            projectId = it.getInt(PROJECT_ID_KEY)
        }
    }

    override fun setupUI(view: View) {
        val context = requireContext()
        viewModel.setupUI(context, projectId, measureType)

        binding.dateTimeView.setOnClickListener {
            showDatePicker()
        }

        binding.closeButton.setOnClickListener { onCloseClicked() }

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed.
        viewModel.addValue.observe(viewLifecycleOwner) {
            val message = getString(R.string.data_added)
            addGlobalPopup(message)
            mainActivity()?.navigateBack()
        }

        binding.fragmentAddProjectCreateBtn.setOnClickListener {
            viewModel.onAddMeasurementClicked()
        }
    }

    override fun show() {
        super.show()
        mainActivity()?.setStatusBarColor(R.color.backgroundScreen)
    }

    override fun hide() {
        super.hide()
        mainActivity()?.hideKeyboard()
    }

    private fun onCloseClicked() {
        mainActivity()?.navigateBack()
    }

    private fun showDatePicker() {
        // The view model keeps a 1-based month while DatePickerDialog uses 0-based months, so the
        // dialog starts at month - 1 and the picked month gets + 1. For example, March is shown as
        // 2 and stored as 3.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            viewModel.let {
                it.year = year
                it.month = month + 1
                it.day = day
                it.updateDateText()
            }
            // The time picker opens only after a date is confirmed, so cancelling the date dialog
            // also skips the time.
            showTimePicker()
        }, viewModel.year, viewModel.month - 1, viewModel.day).show()
    }

    private fun showTimePicker() {
        // The final true asks for a 24-hour picker, so hour arrives as 0 to 23.
        TimePickerDialog(requireContext(), { _, hour, minute ->
            viewModel.let {
                it.hour = hour
                it.minute = minute
                it.updateDateText()
            }
        }, viewModel.hour, viewModel.minute, true).show()
    }
}
