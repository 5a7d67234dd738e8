/*
 * Gives Hilt's view-model factory its table of how to build each view model. getHiltViewModelMap
 * walks VIEW_MODEL_KEYS and pairs each class name with a BindingProvider that carries the app
 * container, this component and that view model's branch number. The result is returned as a map
 * looked up by class. The assisted map is empty, so no view model here is built with assisted
 * arguments. The activity component and saved-state handle stay public on this instance, and each
 * provider receives that instance.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ads.AnalyticsSession
import app.ble.notify.StyleDatabaseViewModel
import app.devicestate.FormLabelsViewModel
import app.devicestate.TextLabelsViewModel
import app.evderix.EvdeRixViewModel
import app.measure3.SettingsSyncStore
import app.recording.RecordingViewModel
import app.ui2.PdfCacheRepository
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.graph.GraphViewModel
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import javax.inject.Provider
import measurement.abv.callbacks.MeasureAbvRepositories
import app.flow.AbvMeasurementViewModel
import app.ui.fermentation.WineStandardViewModel

/**
 * The view-model component of the object graph, built per view model by Hilt's view-model factory:
 * its map hands each `@HiltViewModel` class the `BindingProvider` branch that builds it.
 */
class ViewModelComponents(
    val appContainer: AppContainer,
    val activityComponent: app.di.ViewModelComponent,
    val savedStateHandle: SavedStateHandle,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * The suppression covers the cast of BindingProvider to Provider<ViewModel>; because of
     * erasure, that cast is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        // Presizing the builder to the number of keys means it never has to grow while being
        // filled.
        val builder = MapBuilder.newMapBuilder<String, Provider<ViewModel>>(VIEW_MODEL_KEYS.size)
        // The branch number, not the entry's position, picks what gets built. For example,
        // WineStandardViewModel's name maps to branch 11 even though it is the fourth entry.
        // Because the keys sit in a map, no class name can appear twice.
        for ((name, index) in VIEW_MODEL_KEYS) {
            // Each call makes a new provider per entry, all sharing this component. If a branch
            // returns something other than a ViewModel, it fails only when the factory uses the
            // result, not here.
            builder.put(name, BindingProvider(appContainer, this, index) as Provider<ViewModel>)
        }
        // The factory looks up by Class while the stored keys stay class names. A view model
        // missing from VIEW_MODEL_KEYS has no provider, so the factory cannot create it.
        return LazyClassKeyMap.of(builder.build())
    }

    /**
     * No view model in this table takes assisted arguments, so this map stays empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * A single table is shared by every component instance, so each view-model creation rebuilds
     * the map from the same entries.
     */
    companion object {
        /**
         * Each view model's class name with its `BindingProvider` branch. The shipped build keyed
         * the branches by obfuscated names ("I5.c" is branch 0, in the order of its key list);
         * A view model joins here when its class is in.
         */
        @JvmField
        val VIEW_MODEL_KEYS: Map<String, Int> = linkedMapOf(
            MeasureAbvRepositories::class.java.name to 0,
            com.jalrezo.masterapp.projects.recordings.ChooseRecordingViewModel::class.java.name to 26,
            app.zenmevan.ZenmeVanViewModel::class.java.name to 1,
            WineStandardViewModel::class.java.name to 11,
            tools.ToolsViewModel::class.java.name to 87,
            residualsugar.Project::class.java.name to 88,
            app.tools.brixtotds.BrixToTdsInputItemConverter::class.java.name to 86,
            com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2::class.java.name to 71,
            addbatch.navigation.AddBatchViewModel2::class.java.name to 5,
            app.logs.LogViewModel::class.java.name to 53,
            app.debug.hilt.DeviceViewModel::class.java.name to 34,
            com.jalrezo.masterapp.account.devices.DevicesViewModel::class.java.name to 72,
            app.measure2.DeviceMeasureViewModel::class.java.name to 32,
            app.measure2.MeasurementViewModel::class.java.name to 62,
            app.measure4.ProjectMeasureViewModel::class.java.name to 9,
            ArchivedProjectsViewModel::class.java.name to 12,
            app.batches.ProjectListViewModel::class.java.name to 17,
            app.batch.detail.ProjectEditViewModel::class.java.name to 14,
            app.batch.detail.BatchDetailViewModel::class.java.name to 15,
            app.batch.detail.NameEditViewModel::class.java.name to 16,
            app.chooseproject.ChooseProjectViewModel::class.java.name to 25,
            addbatch.navigation.AddBatchViewModel::class.java.name to 6,
            app.bluetooth.viewmodel.ConnectViewModel::class.java.name to 18,
            AnalyticsSession::class.java.name to 41,
            TextLabelsViewModel::class.java.name to 42,
            FormLabelsViewModel::class.java.name to 43,
            AbvMeasurementViewModel::class.java.name to 57,
            account.state.AccountViewModel::class.java.name to 55,
            app.profile.avatar.ScreenViewModel::class.java.name to 74,
            app.compose.PaywallViewModel::class.java.name to 93,
            app.compose.SubscriptionViewModel::class.java.name to 81,
            app.resetpassword.ui.ProjectsViewModel::class.java.name to 65,
            app.measure.MeasurementViewModel::class.java.name to 59,
            SettingsSyncStore::class.java.name to 60,
            measureunits.MeasureUnitConfigViewModel::class.java.name to 58,
            settings.measureunit.model.MeasureUnitViewModel::class.java.name to 61,
            app.brewing.UnitSelectorViewModel::class.java.name to 40,
            RecordingsViewModel::class.java.name to 52,
            GraphViewModel::class.java.name to 63,
            NoViewModel::class.java.name to 64,
            PdfCacheRepository::class.java.name to 66,
            zalranex.ui.ZalraNexViewModel::class.java.name to 68,
            com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel::class.java.name to 69,
            com.jalrezo.masterapp.recipes.RecipesViewModel::class.java.name to 70,
            app.recipe.ui.AddRecipeViewModel::class.java.name to 8,
            StyleDatabaseViewModel::class.java.name to 80,
            EvdeRixViewModel::class.java.name to 83,
            RecordingViewModel::class.java.name to 90,
            app.feed.list.FeedListViewModel::class.java.name to 47,
            feeddetail.FeedDetailViewModel::class.java.name to 46,
            SignInViewModel::class.java.name to 54,
            app.devicestate.DeviceStateModel::class.java.name to 56,
            app.devices.DeviceViewModel::class.java.name to 13,
        )
    }
}
