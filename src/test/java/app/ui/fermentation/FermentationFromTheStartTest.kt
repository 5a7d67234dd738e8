package app.ui.fermentation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.projects.ProjectsTabWalk
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.settings.SettingsTabWalk
import com.jalrezo.masterapp.settings.alcohol_calculation.views.AlcoholCalculationFragment
import com.jalrezo.masterapp.settings.calculations.views.CalculationsFragment
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.measureunit.ui.MeasureUnitFragment

/**
 * The fermentation standards as the graph reaches them (settings tab → calculations → the EasyDens formula screen;
 * nothing names the newer `FermentationSelectionScreen` host): the formula and wine standard chosen there are the ones
 * a batch's alcohol is computed with. No measuring page shows an alcohol (a density meter's alcohol is its batch's,
 * between the original and a later reading), and the app's own density unit (% vol) takes no fermentation formula:
 * the units row picks SG 20/20 wine first.
 */
@RunWith(RobolectricTestRunner::class)
class FermentationFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    private fun tapRow(list: RecyclerView, position: Int) {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 10000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        SettingsTabWalk.idle()
    }

    @Test
    fun theWineFormulaAndStandardChosenInTheSettingsComputeTheBatchsAlcohol() {
        val batch = ZenmeVanEntity(name = "Riesling", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        val og = ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = 1.090, temperature = 20.0,
            deviceType = DeviceType.ED2.type, createdAt = 1_700_000_000_000L)
        val later = og.copy(id = UUID.randomUUID(), measuredValue = 0.995, createdAt = og.createdAt + 86_400_000L)
        batch.originalGravityId = og.id
        runBlocking {
            ((MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl).run {
                projectDao.deleteAllProjects()
                projectDao.insert(batch)
            }
            AppDatabase.getInstance(MasterApp.context)!!.projectDao().run { insert(og); insert(later) }
        }

        // Settings tab → units: SG 20/20 wine for the density meter
        val activity = SettingsTabWalk.launch()
        SettingsTabWalk.settingsTab(activity).binding.websiteField.root.performClick()
        SettingsTabWalk.runUntil { SettingsTabWalk.destination(activity) == R.id.measurementUnitFragment }
        SettingsTabWalk.idle()
        val units = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as MeasureUnitFragment
        tapRow(units.binding.densityUnits.formSelection.recyclerView, UnitEnum.getUnits(MeasureType.densitymeter).indexOf(UnitEnum.specificGravity2020Wine))
        SettingsTabWalk.runUntil { units.viewModel.repository.getDefaultUnit(MeasureType.densitymeter) == UnitEnum.specificGravity2020Wine }
        activity.onBackPressedDispatcher.onBackPressed()
        SettingsTabWalk.idle()

        // → calculations → the density meter's alcohol formula: the wine formula, its standard 125 (saved on leaving)
        (activity.currentShownFragment as com.jalrezo.masterapp.settings.views.SettingsFragment).binding.phoneField.root.performClick()
        SettingsTabWalk.idle()
        (activity.currentShownFragment as CalculationsFragment).binding.fragmentCalculationsEasydens.alcoholCalulationButton.performClick()
        SettingsTabWalk.idle()
        val formulaScreen = activity.currentShownFragment as AlcoholCalculationFragment
        val formulas = FermentationEnum.ofConfigNames(activity.resources.getStringArray(R.array.alcoholCalculationFormula).asList())
        tapRow(formulaScreen.binding.formSelection.recyclerView, formulas.indexOf(FermentationEnum.standardWine))
        formulaScreen.binding.executePendingBindings()
        formulaScreen.binding.fragmentAlcoholCustomParameterValue.run { requestFocus(); setText("125"); clearFocus() }
        activity.onBackPressedDispatcher.onBackPressed()
        SettingsTabWalk.idle()

        // Projects tab → the batch: its alcohol series, the later reading's against the original
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects
        SettingsTabWalk.idle()
        ProjectsTabWalk.tap(compose, "Riesling")
        ProjectsTabWalk.runUntil { (ProjectsTabWalk.shown(activity) as? BatchDetailFragment)?.viewModel?.projectDetailsLiveData?.value != null }
        val detail = (ProjectsTabWalk.shown(activity) as BatchDetailFragment).viewModel
        ProjectsTabWalk.runUntil { compose.waitForIdle(); detail.alcoholFlow.value.values.size == 2 }

        // ABV = (OG - FG) × the wine standard, in SG 20/20: 125, not the standard 131.25 (12.49 % vol)
        val ogSg = detail.measureUnitsFactory.createFromProjectData(og, null).calculate(1.0)
        val fgSg = detail.measureUnitsFactory.createFromProjectData(later, null).calculate(1.0)
        assertEquals(0.0952, ogSg - fgSg, 0.0001)
        assertEquals((ogSg - fgSg) * 125, (detail.alcoholFlow.value.values.getItem(1) as Number).toDouble(), 1e-9)
    }
}
