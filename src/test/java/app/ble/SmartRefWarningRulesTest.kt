/*
 * Combines Warning bits into one mask and checks which single Warning
 * SmartRef1Service.resolveWarning picks from it, or whether it picks none.
 */
package app.ble

import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.SmartRef.Warning
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The newer SmartRef service's rule for the one warning it shows of the bits the refractometer reports. */
class SmartRefWarningRulesTest {
    /**
     * ORs each warning's bit into an int that starts at 0; with no arguments the mask is 0.
     */
    private fun bits(vararg warnings: Warning) = warnings.fold(0) { acc, w -> acc or w.bit }

    @Test
    fun lowSampleWinsOverAmbientLightAndAFitProblemShowsAsDirtyPrism() {
        assertEquals(Warning.lowSample, SmartRef1Service.resolveWarning(bits(Warning.lowSample, Warning.ambLight)))
        assertEquals(Warning.lowSample, SmartRef1Service.resolveWarning(bits(Warning.prismDirty, Warning.lowSample)))
        assertEquals(Warning.prismDirty, SmartRef1Service.resolveWarning(bits(Warning.algBadFit)))
        // With algBadFit set the result is prismDirty although lowSample is also set, while
        // prismDirty with lowSample alone gives lowSample.
        assertEquals(Warning.prismDirty, SmartRef1Service.resolveWarning(bits(Warning.prismDirty, Warning.lowSample, Warning.algBadFit, Warning.algNoConv)))
        assertEquals(Warning.ambLight, SmartRef1Service.resolveWarning(bits(Warning.ambLight)))
    }

    @Test
    fun aDirtyPrismAloneOrNoBitShowsNoWarning() {
        // prismDirty alone gives null, whereas algBadFit alone is reported as prismDirty.
        assertNull(SmartRef1Service.resolveWarning(bits(Warning.prismDirty)))
        assertNull(SmartRef1Service.resolveWarning(0))
    }
}
