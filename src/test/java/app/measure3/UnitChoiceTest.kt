package app.measure3

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.measure2.MeasurementViewModel
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The unit picker's saving (SettingsSyncStore with its collectors, from the started app's graph): the unit chosen for
 * a measure type is the one the measuring code shows the next reading in.
 */
@RunWith(RobolectricTestRunner::class)
class UnitChoiceTest {
    private val activity: MainActivity = run {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }
    private val store = ViewModelProvider(activity)[SettingsSyncStore::class.java]
    private val units = ViewModelProvider(activity)[MeasurementViewModel::class.java].measureUnitsFactory

    /** Saves through the store's live data, as the picker observes it, until it has emitted. */
    private fun save(saving: () -> androidx.lifecycle.LiveData<Unit>) {
        var done = false
        saving().observe(activity) { done = true }
        val end = System.currentTimeMillis() + 20_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(5)
        }
        assertEquals(true, done)
    }

    private fun shown(raw: Double, device: DeviceType) = units.createForDevice(raw, 20.0, device)

    @Test
    fun theChosenUnitIsTheOneTheReadingIsShownIn() {
        save { store.saveUnit(MeasureType.densitymeter, UnitEnum.specificGravityBeerCoefficient) }
        assertEquals(UnitEnum.specificGravityBeerCoefficient, store.dataStoreRepository.getDefaultUnit(MeasureType.densitymeter))
        // 1.0500 g/cm³ at 20 °C as SG 20/20, then as °Plato once Plato is picked
        assertEquals(1.0519, shown(1.05, DeviceType.ED2).calculate(1.0), 1e-4)
        save { store.saveUnit(MeasureType.densitymeter, UnitEnum.plato) }
        assertEquals(12.83, shown(1.05, DeviceType.ED2).calculate(1.0), 0.05)
        // The refractometer keeps its own unit
        save { store.saveUnit(MeasureType.refractometer, UnitEnum.brixByND) }
        assertEquals(20.0, shown(1.36384, DeviceType.SMARTREF1).calculate(1.0), 1e-3)
        assertEquals(UnitEnum.plato, store.dataStoreRepository.getDefaultUnit(MeasureType.densitymeter))
    }

    @Test
    fun theUnitBesideTheTemperatureIsKeptApart() {
        save { store.saveItem(MeasureType.densitymeter, UnitEnum.brix) }
        assertEquals(UnitEnum.brix, store.dataStoreRepository.getPreferredUnit(MeasureType.densitymeter))
        // An item of the picker that is no unit (the temperature header) is saved as no unit
        save { store.saveItem(MeasureType.refractometer, MeasurementMode.continuous) }
        assertEquals(UnitEnum.none, store.dataStoreRepository.getPreferredUnit(MeasureType.refractometer))
    }
}
