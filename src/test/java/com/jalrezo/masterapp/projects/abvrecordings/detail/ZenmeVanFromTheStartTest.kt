/*
 * Walks from launch into a batch's detail, opens one ABV recording by tapping its ABV text, and
 * checks the detail's values list and method list. Setup mirrors the readings list test: a
 * class-wide cloud stub, an empty compose rule, and all projects deleted before each test through
 * the app container's repository. Readings are stored through AppDatabase's local data DAO. The
 * method list is addressed by ABVCalculationMethod ordinal, so a row's adapter position must equal
 * its enum ordinal. A tap there is confirmed by polling the stored reading's method.
 */
package com.jalrezo.masterapp.projects.abvrecordings.detail

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import app.brewing.project.AbvReading
import app.brewing.project.ZenmeVanEntity
import app.listing.ItemBindingAdapter
import app.repository.ProjectRepositoryImpl
import app.zenmevan.ZenmeVanViewModel
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An ABV recording's detail, opened by a tap on its row in its batch's ABV readings section: the recording's
 * values, and a calculation method tapped in the method list is stored on the recording (MultiCallbackAdapter kind 26).
 */
@RunWith(RobolectricTestRunner::class)
class ZenmeVanFromTheStartTest {
    /**
     * The rule starts no activity itself; it attaches to the one openBatchDetail launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // JvmField exposes the rule as a static field, which ClassRule requires, so the cloud stub
        // is set up once for the class.
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * Read from the app container on each access and cast to the implementation to reach
     * projectDao.
     */
    private val projects get() = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl
    /**
     * The local data DAO, used both to seed the reading and to read back its stored method.
     */
    private val readings get() = AppDatabase.getInstance(MasterApp.context)!!.localDataDao()

    @Before
    fun noBatchesYet() = runBlocking { projects.projectDao.deleteAllProjects() }

    @Test
    fun aRecordingsDetailShowsItsValuesAndStoresThePickedCalculationMethod() {
        val batch = ZenmeVanEntity(name = "Saison", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        // With method beer, this reading's ABV shows as 4.00 %, which is the text tapped to open
        // it.
        val reading = AbvReading(projectId = batch.id, density = 1.0105, refractiveIndex = 1.3420, densitymeterTemperature = 20.0, refractometerTemperature = 20.0, method = ABVCalculationMethod.beer)
        runBlocking {
            projects.insert(batch)
            readings.insert(reading)
        }

        val (activity) = openBatchDetail(compose, "Saison")
        // The row is found by its ABV text and scrolled into view before the tap.
        tap(compose, "4.00 %", scroll = true)
        runUntil { shown(activity) is ZenmeVanFragment }
        assertEquals(R.id.zenmeVanFragment, activity.navController.currentDestination?.id)

        val detail = shown(activity) as ZenmeVanFragment
        // The values list's adapter is an ItemBindingAdapter whose currentList fills
        // asynchronously, so it is polled below.
        val values = detail.requireView().findViewById<RecyclerView>(R.id.list_recordings).adapter as ItemBindingAdapter
        runUntil { values.currentList.isNotEmpty() }
        // The first two rows are the ABV without its percent sign, then the density with the four
        // decimals it was stored with.
        assertEquals(listOf("4.00", "1.0105"), values.currentList.take(2).map { (it as ZenmeVanViewModel.Row).value })

        val methods = detail.requireView().findViewById<RecyclerView>(R.id.rv_nodata)
        // strongBeer's row sits at its ordinal and is polled until the RecyclerView has laid out a
        // holder there.
        runUntil { methods.findViewHolderForAdapterPosition(ABVCalculationMethod.strongBeer.ordinal) != null }
        val strongBeerRow = methods.findViewHolderForAdapterPosition(ABVCalculationMethod.strongBeer.ordinal)!!.itemView
        // The row's text1 holds the method's localized title, which confirms that the position
        // lines up with the enum.
        assertEquals(ABVCalculationMethod.strongBeer.localizedTitle(activity), strongBeerRow.findViewById<TextView>(android.R.id.text1).text.toString())
        // Tapping the row stores the method on the recording in the background.
        strongBeerRow.performClick()
        // Polls the reading, found by its recording id, until its method changes; the assert after
        // it repeats the check so a timeout fails clearly.
        runUntil { runBlocking { readings.getByRecordingId(reading.id)!!.method } == ABVCalculationMethod.strongBeer }
        assertEquals(ABVCalculationMethod.strongBeer, runBlocking { readings.getByRecordingId(reading.id)!!.method })
    }
}
