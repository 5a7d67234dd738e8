/*
 * Walks the app from its start. ProjectsTabWalk opens a batch's detail, and runUntil polls until a
 * condition holds. Instruments are seeded on a cloud server rule shared by the class. The batch is
 * inserted through the container's project repository, and the first test then picks an instrument
 * on screen. The second test drives DeviceConnectAction directly with a DeviceViewModel and a
 * resumed lifecycle owner. It records whether the assignment row exists at the moment the
 * connected report runs.
 */
package app.devices

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ble.BluetoothRepository
import app.brewing.project.Device2
import app.brewing.project.ZenmeVanEntity
import app.di.AppContainer
import app.repository.ProjectRepository
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * The account's instruments from the cloud stand-in, from the start: a batch's detail (projects tab), its instrument
 * card opens the instrument sheet, which lists the instruments the cloud holds; the one picked becomes the batch's.
 */
@RunWith(RobolectricTestRunner::class)
class CloudInstrumentsFromTheStartTest {
    /**
     * An empty rule sets no content of its own; the nodes searched for are those of the app's
     * screens.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A class rule, so one server serves every test in this class.
     */
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * Clears every batch before each test, so only the batch a test inserts can match its name.
     */
    @Before
    fun noBatchesYet() = runBlocking {
        ((MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl).projectDao.deleteAllProjects()
    }

    /**
     * Only the id and name vary per call. The sheet later finds each instrument by the name given
     * here, and the endpoint is built from the id.
     */
    private fun seedInstrument(id: String, name: String) = cloud.server.seed("instruments", buildJsonObject {
        put("id", id); put("name", name); put("type", "tilt"); put("ingestionEndpoint", "https://example.org/$id")
        put("createdAt", 1L); put("updatedAt", 2L)
    })

    /** The instrument card's info button: the detail's one button that shows neither text nor description. */
    private val iconOnlyButton = SemanticsMatcher("an icon-only button") {
        // getOrNull gives null for an absent property, and isNullOrEmpty counts that as empty. So
        // a button with no text property at all still matches, as long as it has a click action.
        it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
    }

    @Test
    fun theBatchsInstrumentIsPickedAmongTheAccountsInstrumentsFromTheCloud() {
        seedInstrument("tilt-red", "Red Tilt")
        seedInstrument("tilt-blue", "Blue Tilt")
        val batch = ZenmeVanEntity(name = "Porter", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        runBlocking { ((MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl).insert(batch) }

        openBatchDetail(compose, "Porter")
        // waitForIdle inside the condition lets recomposition settle before each count of matching
        // nodes.
        runUntil { compose.waitForIdle(); compose.onAllNodes(iconOnlyButton).fetchSemanticsNodes().isNotEmpty() }
        // The matcher can match more than one node, so the first match is taken as the card's
        // button.
        compose.onAllNodes(iconOnlyButton).onFirst().performClick()

        // Waits for the second seeded name, so the sheet has listed the cloud's instruments before
        // the first one is tapped.
        runUntil { compose.onAllNodesWithText("Blue Tilt").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Red Tilt").onFirst().performClick()

        // The sheet closes; the detail's card names the batch's instrument.
        runUntil { compose.waitForIdle(); compose.onAllNodesWithText("Blue Tilt").fetchSemanticsNodes().isEmpty() }
        runUntil { compose.onAllNodesWithText("Red Tilt").fetchSemanticsNodes().isNotEmpty() }
        // Exactly one node shows the picked name: the card's, with no sheet entry left.
        assertEquals(1, compose.onAllNodesWithText("Red Tilt").fetchSemanticsNodes().size)
    }

    @Test
    fun aTappedInstrumentIsReportedConnectedOnceItsAssignmentIsStored() {
        val container = (MasterApp.context as MasterApp).appContainer
        // Kept in its own variable because the connected report queries its association DAO.
        val devices = AppContainer.provideAuthRepository(container)
        val viewModel = DeviceViewModel(AppContainer.provideTokenRepository(container), devices,
            container.configRepository.get() as ProjectRepository, container.favoritesRepository.get() as BluetoothRepository)
        // Already RESUMED, so anything observing through this owner is active from the start.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val projectId = UUID.randomUUID()
        val assignedWhenReported = mutableListOf<Boolean>()
        // The trailing lambda is the connected report. It checks, at that moment, whether an open
        // association for this project and instrument is stored. The final () runs the action.
        DeviceConnectAction(projectId, viewModel, Device2(deviceId = "tilt-red", name = "Red Tilt", type = InstrumentType.tilt), owner, {}) {
            assignedWhenReported += runBlocking { devices.instrumentAssociationDao.getOpen(projectId, "tilt-red").isNotEmpty() }
        }()

        runUntil { assignedWhenReported.isNotEmpty() }
        // A single true: the report came once, and only after the assignment was stored.
        assertEquals(listOf(true), assignedWhenReported)
    }
}
