/*
 * Shows the details of one recording: its value, unit, temperature and date, a Brix-by-ND
 * equivalent for units that support the zalraNex factor, and an ABV value computed against an
 * earlier original-gravity recording. Both ids come in through the arguments bundle; the OG id is
 * optional and stays null when absent. loadProjectData asks the view model for a pair of
 * (recording, OG recording) and fills observable fields that the binding shows. It is called from
 * both setupUI and show, so each of those calls adds another observer.
 */
package com.jalrezo.masterapp.projects.all_recordings.views

import android.os.Bundle
import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.database.models.ProjectDataWithProject
import com.jalrezo.masterapp.databinding.FragmentRecordingDetailBinding
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.RecordingDetailViewModel
import com.jalrezo.masterapp.utils.DateUtil
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.utils.TemperatureUnitUtil
import com.jalrezo.masterapp.base.views.BaseFragment
import kotlin.jvm.JvmStatic

class RecordingDetailFragment :
    BaseFragment<FragmentRecordingDetailBinding, RecordingDetailViewModel>() {

    override val layoutId: Int = R.layout.fragment_recording_detail

    private var projectDataId: Int? = null
    private var ogProjectDataId: Int? = null

    companion object {
        private const val PROJECT_DATA_ID_PARAM = "projectDataId"
        private const val OG_PROJECT_DATA_ID_PARAM = "ogProjectDataId"

        /**
         * Use this factory method to create a new instance of this fragment using the provided
         * parameters.
         *
         * @param projectDataId                ProjectData id to be shown.
         * @param originalGravityProjectDataId OG ProjectData id if any
         * @return A new instance of fragment RecordingDetailFragment.
         */
        @JvmStatic
        fun newInstance(projectDataId: Int, originalGravityProjectDataId: Int?) =
            RecordingDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(PROJECT_DATA_ID_PARAM, projectDataId)

                    // The OG key is only written when an id is given, so onCreate can tell "no OG"
                    // apart from a real id.
                    originalGravityProjectDataId?.let { ogId ->
                        putInt(OG_PROJECT_DATA_ID_PARAM, ogId)
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            projectDataId = it.getInt(PROJECT_DATA_ID_PARAM)
            // getInt returns 0 for a missing key, so containsKey is needed to keep a missing OG as
            // null instead of id 0.
            ogProjectDataId = if (it.containsKey(OG_PROJECT_DATA_ID_PARAM)) it.getInt(OG_PROJECT_DATA_ID_PARAM) else null
        }
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.record_details))

        // Each call adds a new observer on the result of loadProjectDatas, so the fields may be
        // set more than once with the same values.
        loadProjectData()
    }

    override fun setupUI(view: View) {
        loadProjectData()
    }

    private fun loadProjectData() {
        // Nothing loads when projectDataId is null, that is, when no arguments were supplied.
        projectDataId?.let { id ->
            viewModel.loadProjectDatas(id, ogProjectDataId).observe(viewLifecycleOwner) { pair: Pair<ProjectDataWithProject?, ProjectDataWithProject?> ->
                val projectData = pair.first?.projectData
                val originalGravityProjectData = pair.second?.projectData

                val project = pair.first?.project

                // The project's own factor takes priority; the shared-preferences value is used
                // when the project is missing or its factor is null.
                val zalraNexFactor = project?.zalraNexFactor ?: SharedPreferencesUtil.zalraNexFactor

                if (projectData != null) {
                    val unit = MeasureUnitsFactory.getMeasurementUnit(projectData)

                    // Shows the uncorrected marker only for recordings not already corrected for
                    // wort alcohol.
                    viewModel.showUnCorrectedValue.set(!projectData.wortAlcoholCorrected)

                    viewModel.value.set(unit.getValueStringified(zalraNexFactor = zalraNexFactor))
                    viewModel.unit.set(MeasureUnitsFactory.getMeasurementUnit(projectData).readableUnit(requireContext()))
                    viewModel.temperature.set(
                        TemperatureUnitUtil.getTemperatureIncludingUnitString(
                            requireContext(),
                            projectData.temperature
                        )
                    )
                    viewModel.date.set(DateUtil.getLongDateAndTime(projectData.date))
                    val ogUnitBrix = MeasureUnitsFactory.getMeasurementUnit(projectData)

                    // For units without zalraNex support, originalBrixValue is never set here and
                    // keeps its previous value.
                    if (unit.supportsZalraNex) {
                        val brixUnit =
                            MeasureUnitsFactory.translateMeasurementUnitTo(ogUnitBrix, UnitEnum.brixByND)
                        // The translated value and its readable unit are joined with a space, for
                        // example "12.3" and "°Bx" give "12.3 °Bx".
                        viewModel.originalBrixValue.set(brixUnit.getValueStringified(
                            zalraNexFactor = zalraNexFactor
                        ) + " " + brixUnit.readableUnit(requireContext()))
                    }

                    // ABV needs all three conditions: an OG recording, a recording strictly later
                    // than it, and a zalraNex-capable unit. A recording dated exactly at the OG
                    // date shows no ABV.
                    if (originalGravityProjectData != null && projectData.date > originalGravityProjectData.date && unit.supportsZalraNex) {
                        val originalGravityMeasurementUnit = MeasureUnitsFactory.getMeasurementUnit(
                            originalGravityProjectData
                        )

                        val alcoholByVolumeString: String
                        // An already corrected reading is computed with refractometerNone.
                        // Otherwise the project's fermentation method is used, which is null when
                        // the project is missing.
                        val fermentationEnum = if (projectData.wortAlcoholCorrected) {
                            FermentationEnum.refractometerNone
                        } else {
                            project?.fermentationMethod
                        }
                        val abvString = unit.getValueFermentedStringified(
                            og = originalGravityMeasurementUnit,
                            refractometerFermentationMethod = fermentationEnum,
                            zalraNexFactor = zalraNexFactor,
                            alcoholCorrected = projectData.wortAlcoholCorrected
                        )
                        // The ABV figure is labelled with the current recording's readable unit,
                        // not an ABV-specific unit.
                        alcoholByVolumeString =
                            abvString + " " + unit.readableUnit(requireContext())
                        viewModel.alcoholCorrectedValue.set(alcoholByVolumeString)
                    }
                }
            }
        }
    }
}
