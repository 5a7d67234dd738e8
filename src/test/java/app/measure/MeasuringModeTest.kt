/*
 * Saves the quick measuring mode to a fresh settings store and checks that it reads back through
 * measuringModeFlow. It also checks that measurementModeFlow, which holds a FermentationEnum here,
 * keeps the value it had before the save.
 */
package app.measure

import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasuringModeTest {
    private val settings = MeasureTestSetup(ApplicationProvider.getApplicationContext()).settings

    @Test
    fun theSavedModeIsReadBackAndLeavesTheRefractometerCorrectionAlone() = runBlocking {
        // Read before the save, so the final comparison catches a save that overwrote the
        // refractometer correction.
        val correction = settings.measurementModeFlow.first()

        settings.saveMeasurementMode(MeasurementMode.quick)

        assertEquals(MeasurementMode.quick, settings.measuringModeFlow.first())
        assertEquals(correction, settings.measurementModeFlow.first() as FermentationEnum)
    }
}
