/*
 * Shows the data entries recorded for one project so the user can pick one as the original or
 * final gravity reading. newInstance packs the recording type, project id, start data id and title
 * into the arguments and sets the callback. onCreate restores the recording type. setupUI then
 * loads the project with its data from the view model and observes it. On each emission it keeps
 * only entries dated on the right side of the existing reading, adds one clickable row per entry,
 * and sends a tapped entry's id to the callback before navigating back.
 */
package com.jalrezo.masterapp.projects.select_project_data.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentSelectProjectDataBinding
import com.jalrezo.masterapp.databinding.ItemViewSelectProjectDataBinding
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.projects.select_project_data.viewmodels.SelectProjectDataViewModel
import com.jalrezo.masterapp.utils.DateUtil
import com.jalrezo.masterapp.utils.Let
import com.jalrezo.masterapp.utils.TemperatureUnitUtil

class SelectProjectDataFragment :
    BaseFragment<FragmentSelectProjectDataBinding, SelectProjectDataViewModel>() {

    /**
     * Argument keys shared by newInstance, which writes them, and by onCreate and setupUI, which
     * read them back.
     */
    companion object {
        val RECORDING_TYPE_KEY = "RECORDING_TYPE"
        val PROJECT_ID_KEY = "projectId"
        val START_PROJECT_DATA_KEY = "startProjectData"
        val TITLE_KEY = "title"

        /**
         * The recording type is stored by its enum name so that onCreate can rebuild it with
         * valueOf. The callback is set on the instance directly and is not put in the bundle.
         */
        fun newInstance(
            recordingType: SelectProjectDataType,
            projectId: Int,
            startProjectData: Int,
            title: String,
            callback: SelectProjectDataFragmentInterface
        ) =
            SelectProjectDataFragment().also { fragment ->
                fragment.arguments = Bundle().also {
                    it.putString(RECORDING_TYPE_KEY, recordingType.name)
                    it.putInt(PROJECT_ID_KEY, projectId)
                    it.putInt(START_PROJECT_DATA_KEY, startProjectData)
                    it.putString(TITLE_KEY, title)
                }
                fragment.callback = callback
            }
    }

    /**
     * Stays null unless newInstance sets it; when null, a row click only navigates back.
     */
    var callback: SelectProjectDataFragmentInterface? = null
    override val layoutId = R.layout.fragment_select_project_data
    /**
     * Used when there are no arguments or the stored type name is missing.
     */
    var recordingType: SelectProjectDataType = SelectProjectDataType.originalGravity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // valueOf throws if the string is not the name of a constant; newInstance always
            // writes recordingType.name.
            recordingType = SelectProjectDataType.valueOf(
                it.getString(RECORDING_TYPE_KEY) ?: SelectProjectDataType.originalGravity.name
            )
        }
    }

    override fun setupUI(view: View) {
        // Bundle.getInt returns 0 for an absent key, so a missing project id reaches the view
        // model as 0.
        arguments?.let {
            Let.check(
                it.getInt(PROJECT_ID_KEY),
                it.getInt(START_PROJECT_DATA_KEY),
                it.getString(TITLE_KEY)
            ) { projectId, startProjectDataId, title ->
                viewModel.loadProjectData(projectId, startProjectDataId)
                    .observe(viewLifecycleOwner) { projectWithData ->
                        if (projectWithData == null) {
                            // A null emission adds no rows.
                            return@observe
                        }

                        val originalGravity = projectWithData.originalGravity
                        val projectDatas = projectWithData.data
                        // Final gravity candidates must follow the original gravity,
                        // original gravity candidates must precede the final gravity
                        val possibleData =
                            projectDatas.filter { projectData ->
                                val date = projectData.date
                                // With no original gravity this falls back to 0L, so any entry
                                // with a positive date can be a final gravity candidate. For
                                // example, with an original gravity dated 1000, an entry dated
                                // 1500 is kept and one dated 900 is dropped. The strict comparison
                                // also drops the original gravity entry itself.
                                val originalGravityDate = originalGravity?.date ?: 0L
                                // With no final gravity every earlier date qualifies for original
                                // gravity; the strict comparison excludes the current final
                                // gravity entry.
                                val finalGravityDate =
                                    projectWithData.finalGravity?.date
                                        ?: Long.MAX_VALUE - 1

                                (this.recordingType == SelectProjectDataType.finalGravity &&
                                        date > originalGravityDate) ||
                                        (this.recordingType == SelectProjectDataType.originalGravity &&
                                                date < finalGravityDate)
                            }

                        val viewInflater = LayoutInflater.from(this.requireContext())

                        // Rows are added in the reverse of the filtered list's order.
                        for (projectData in possibleData.reversed()) {
                            val measureUnit = MeasureUnitsFactory.getMeasurementUnit(projectData)
                            // Each value is computed against the project's original gravity and
                            // the project, not shown raw.
                            val calculateValue =
                                projectData.fermentedValue(
                                    originalGravity,
                                    projectWithData.project
                                )
                            // attachToRoot is false because the row is added to the container
                            // explicitly below.
                            val viewBinding = ItemViewSelectProjectDataBinding.inflate(
                                viewInflater,
                                binding.fragmentSelectBatchDataListContainer,
                                false
                            )

                            viewBinding.measureUnit = measureUnit
                            viewBinding.value = calculateValue
                            viewBinding.dateTime = DateUtil.getLongDateAndTime(projectData.date)
                            viewBinding.temperature =
                                TemperatureUnitUtil.getTemperatureString(
                                    requireContext(),
                                    projectData.temperature
                                )
                            viewBinding.temperatureUnit = TemperatureUnitUtil.getUnit(requireContext())

                            binding.fragmentSelectBatchDataListContainer.addView(viewBinding.root)
                            // The chosen id is reported before navigating back, so the caller
                            // receives it while this screen is still present.
                            viewBinding.root.setOnClickListener {
                                this.callback?.onProjectDataChosen(projectData.id)
                                mainActivity()?.navigateBack()
                            }
                        }
                    }

                // The title is set once per setupUI call, independently of the observer emissions.
                viewModel.title.set(title)
            }
        }

        // Runs even when there are no arguments.
        mainActivity()?.setStatusBarColor(R.color.backgroundScreen)
    }
}
