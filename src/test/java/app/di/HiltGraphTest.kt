package app.di

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.measure3.SettingsSyncStore
import app.recording.RecordingViewModel
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import dagger.hilt.android.internal.managers.FragmentComponentManager
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MasterApp's graph is Hilt's application component: the started activity's view models come from it. */
@RunWith(RobolectricTestRunner::class)
class HiltGraphTest {
    private fun start(): MainActivity {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theActivitysViewModelFactoryBuildsTheGraphsViewModels() {
        val activity = start()
        val app = activity.application as MasterApp
        val store = ViewModelProvider(activity)[SettingsSyncStore::class.java]
        // The graph's singletons: the same sync service and settings that MasterApp was given.
        assertSame(app.syncService, store.syncService)
        assertSame(app.dataStoreRepository, store.dataStoreRepository)
        val recordings = ViewModelProvider(activity)[RecordingViewModel::class.java]
        assertSame(app.dataStoreRepository, recordings.dataStoreRepository)
        // A fragment of the activity resolves the fragment component that the Hilt fragment bases cast.
        val fragment = activity.supportFragmentManager.fragments.first()
        assertTrue(FragmentComponentManager(fragment).generatedComponent() is FragmentInjector)
    }
}
