/*
 * Builds a ProjectListViewModel over a fresh in-memory Room database and a ProjectRepositoryImpl
 * seeded with five batches. It then idles the paused main looper until the view model's LiveData
 * reaches the expected value. setUp runs before each test, so every test starts with the same
 * three active batches, one archived and one deleted, and tearDown closes the database. The kept
 * sort order is read from a second view model built over the same repository and setup.settings.
 */
package app.batches

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.brewing.project.ProjectWithData
import app.brewing.project.ZenmeVanEntity
import app.measure.MeasureTestSetup
import app.network.MasterApiService
import app.network2.testApiService
import app.repository.ProjectRepositoryImpl
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.SortOption
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The batches list's rules: which batches it holds, the sort order the user picks (kept for the next visit), the type filter. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BatchesListRulesTest {
    private lateinit var db: AppDatabase
    private lateinit var setup: MeasureTestSetup
    private lateinit var repository: ProjectRepositoryImpl

    @Before
    fun setUp() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A new in-memory database for each test, so inserts from one test never reach another.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        setup = MeasureTestSetup(context)
        // A log that drops every message and reports zero deleted rows, so the repository can be
        // built with no logging backend.
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
            override suspend fun flushPendingLogs() {}
            override suspend fun deleteOlderThan(timestamp: Long) = 0
        }
        // No cloud here: the list's sync on opening fails and leaves the stored batches as they are.
        val api = testApiService(log, baseUrl = "http://localhost/")
        repository = ProjectRepositoryImpl(log, setup.settings, db.dataDao(), db.projectDao(), db.localDataDao(),
            db.instrumentAssociationDao(), db.instrumentDao(), api)
        // The createdAt values 1, 3 and 2 give the newest-first order Ale (3), Bock (2), Cider
        // (1), which differs from the insertion order but matches the ascending name order.
        repository.insert(ZenmeVanEntity(name = "Cider", measureType = MeasureType.refractometer, createdAt = 1))
        repository.insert(ZenmeVanEntity(name = "Ale", measureType = MeasureType.densitymeter, createdAt = 3))
        repository.insert(ZenmeVanEntity(name = "Bock", measureType = MeasureType.densitymeter, createdAt = 2))
        // Archived and Deleted have the newest createdAt values, 4 and 6, so if either were listed
        // it would come first and the count would read above 3.
        repository.insert(ZenmeVanEntity(name = "Archived", createdAt = 4, archivedAt = 5))
        repository.insert(ZenmeVanEntity(name = "Deleted", createdAt = 6, deletedAt = 7))
    }

    @After
    fun tearDown() = db.close()

    /**
     * Observing forever makes the LiveData active so it computes. The loop then idles the paused
     * main looper in 10 ms steps until done accepts the value or 10 seconds pass. On timeout it
     * returns whatever value is held, and the caller's assertion reports the mismatch.
     */
    private fun <T> valueOf(data: LiveData<T>, done: (T?) -> Boolean = { it != null }): T? {
        data.observeForever {}
        val end = System.currentTimeMillis() + 10_000
        while (!done(data.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        return data.value
    }

    /**
     * Waits until the names equal expected, so a list still loading or still in the previous order
     * is not read early. The non-null cast throws if the value is still null after the timeout.
     */
    @Suppress("UNCHECKED_CAST")
    private fun names(viewModel: ProjectListViewModel, expected: List<String>) =
        (valueOf(viewModel.projects) { (it as List<ProjectWithData>?)?.map { p -> p.project.name } == expected } as List<ProjectWithData>)
            .map { it.project.name }

    /**
     * Each call builds a fresh view model over the same repository and settings, which lets the
     * last step of the first test read the kept sort order.
     */
    private fun newViewModel() = ProjectListViewModel(setup.units, repository, setup.settings)

    @Test
    fun theListHoldsTheActiveBatchesInThePickedOrderAndKeepsThatOrder() {
        val viewModel = newViewModel()
        // Newest first until the user picks another order; archived and deleted batches are not listed nor counted.
        assertEquals(listOf("Ale", "Bock", "Cider"), names(viewModel, listOf("Ale", "Bock", "Cider")))
        assertEquals(3L, valueOf(viewModel.projectCountObserver))

        // Sorting by name starts descending; picking it again turns it ascending.
        viewModel.sortingHandler.setSortType(SortOption.alphabeticallyAsc)
        assertEquals(listOf("Cider", "Bock", "Ale"), names(viewModel, listOf("Cider", "Bock", "Ale")))
        viewModel.sortingHandler.setSortType(SortOption.alphabeticallyAsc)
        assertEquals(listOf("Ale", "Bock", "Cider"), names(viewModel, listOf("Ale", "Bock", "Cider")))

        // The list opened again starts in the order picked last.
        assertEquals(SortOption.alphabeticallyAsc, newViewModel().sortingHandler.sortLiveData.value)
    }

    @Test
    fun theTypeFilterNarrowsTheList() {
        val viewModel = newViewModel()
        // Only Cider is a refractometer batch; Ale and Bock are densitymeter batches, and the
        // archived and deleted rows are already excluded, so one name remains.
        viewModel.measureTypeFilter.value = MeasureType.refractometer
        assertEquals(listOf("Cider"), names(viewModel, listOf("Cider")))
    }
}
