/*
 * Builds the batch CSV through ProjectCsvExporter.buildCsvRows from a fixed batch with two density
 * readings. It passes the app container's unit factory, fermentation methods and settings
 * repository, each cast to the type the exporter takes. The recordings list decides the rows, and
 * the pH label adds a trailing column. The result is nullable, and the tests check both the filled
 * and the null case.
 */
package app.brewing.project

import app.ble.coroutines.MeasurementSettingsRepository
import app.measure.core.MeasureUnitFactory
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.Recording
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import fermentation.FermentationMethodsFactory
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The batch CSV export's rows: one per recording, the label column, the additional values under their kinds. */
@RunWith(RobolectricTestRunner::class)
class ProjectCsvExporterTest {
    /**
     * The name holds a slash and a comma, so the file name check can see how both are replaced.
     */
    private val batch = ZenmeVanEntity(name = "IPA/2, dry", measureType = MeasureType.densitymeter)
    /**
     * This reading is also passed as the project's original-gravity reading, which is why its row
     * is labelled Original gravity.
     */
    private val og = reading(1.050, 1_000L)
    private val fermenting = reading(1.020, 2_000L)
    /**
     * Named by the enum constant and typed as phValue; the header shows it as "pH value", not as
     * the raw name.
     */
    private val ph = LabelEntity(RecordingCustomValueDefaultType.phValue.name).apply { defaultType = RecordingCustomValueDefaultType.phValue }

    private fun reading(sg: Double, at: Long) = ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = sg,
        temperature = 20.0, deviceType = DeviceType.ED2.type, createdAt = at)

    private fun export(recordings: List<Recording>) = runBlocking {
        val container = (MasterApp.context as MasterApp).appContainer
        ProjectCsvExporter.buildCsvRows(
            ProjectWithData(batch, arrayListOf(og, fermenting), og, null, arrayListOf(), null, null),
            MasterApp.context, recordings, listOf(ph),
            container.searchService.get() as MeasureUnitFactory,
            container.lazyBinder.get() as FermentationMethodsFactory,
            container.dataStoreRepository.get() as MeasurementSettingsRepository)
    }

    @Test
    fun eachRecordingIsARowUnderTheHeaderWithItsLabelAndAdditionalValues() {
        val general = RecordingLabel(RecordingLabel.DefaultType.general.name)
        val phValue = RecordingAdditionalValueDetail(RecordingValue(typeIdentifier = ph.apiName, value = 3.4, recordingId = fermenting.id), ph)
        // The first recording has no values and no label. The second has a pH value of 3.4 and the
        // general label. The !! relies on a non-empty recording list giving a result.
        val csv = export(listOf(Recording(og, emptyList(), null), Recording(fermenting, listOf(phValue), general)))!!
        assertEquals("pH value", csv.header.last())
        assertEquals(2, csv.rows.size)
        // Every row is as wide as the header, including the row that has no additional value.
        csv.rows.forEach { assertEquals(csv.header.size, it.size) }
        // The original gravity is named so; the other recording carries its label; a missing value is the placeholder.
        assertEquals("Original gravity", csv.rows[0][3])
        assertEquals("General reading", csv.rows[1][3])
        // The value 3.4 is written with two decimals.
        assertEquals("3.40", csv.rows[1].last())
        assertEquals("--", csv.rows[0].last())
        // Slashes and commas of the batch name don't reach the file name.
        assertEquals(true, csv.fileName.startsWith("IPA%2% dry_"))
    }

    @Test
    fun noRecordingsNoExport() {
        // An empty recording list yields null rather than a CSV with only a header.
        assertNull(export(emptyList()))
    }
}
