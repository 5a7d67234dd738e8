/*
 * Packs many unrelated zero-argument callbacks into one class. Each instance pairs a target object
 * with an integer kind, and invoke() casts the target to the type that kind expects and runs one
 * action on it. Side-effect kinds, such as dismissing a dialog, navigating up or posting a
 * LiveData value, return Unit; the others return a value read or built from the target, such as a
 * memory cache for an image loader. The file-level Suppress lets the code reach coil3 internal
 * types such as RealImageLoader.Options and RealMemoryCache. A target of the wrong type for its
 * kind fails with ClassCastException only when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graph

import android.app.ActivityManager
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import coil3.RealImageLoader
import coil3.memory.EmptyStrongMemoryCache
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache
import coil3.memory.StrongMemoryCache
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KType
import animation.AnimationEvent
import animation.EventChannel
import app.common.CommandQueueHolder
import navutil.navigateSafely
import app.instruments.InstrumentMeasurementsAction
import app.measure2.DeviceMeasureViewModel
import app.ui.compose.ScreenFragment
import app.ui.compose.SwipeableInfoCardsFragment
import app.viewmodel2.DataViewModel
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.ScanBarcodeFragment
import com.jalrezo.masterapp.SplashActivity
import com.jalrezo.masterapp.account.AccountDialogFragment
import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment
import com.jalrezo.masterapp.devices.ui.settings.InstrumentsSettingsFragment
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.graph.MeisterGraphFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVRootFragment
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.masterapp.onboarding.OnboardingAppCardFragment
import com.jalrezo.masterapp.projects.alcohol_correction.views.ProjectAlcoholCorrectionFragment
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import com.jalrezo.masterapp.projects.recordings.RecordingsFragment
import com.jalrezo.masterapp.projects.wort_correction.views.ProjectZalraNexFragment
import com.jalrezo.masterapp.recipes.RecipesViewModel
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment
import com.jalrezo.masterapp.styles.StylesRootFragment
import com.jalrezo.masterapp.tools.items.tds_extract.ToolTdsToExtractMethod

/**
 * Shared no-argument callback; [kind] selects which action runs on [target].
 */
class ActionInvoker(val target: Any, val kind: Int) : () -> Any? {
   /**
    * Any kind not matched below, including negative values, falls to the last branch and expects a
    * ToolTdsToExtractMethod.
    */
   override fun invoke(): Any? {
      return when (kind) {
         0 -> {
            (target as MeisterGraphFragment).isLoadingState.value = false
            Unit
         }
         1 -> (target as MasterApp).okHttpClient
         2 -> {
            (target as ScanBarcodeFragment).dismiss()
            Unit
         }
         3 -> {
            val activity = target as SplashActivity
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
            Unit
         }
         4 -> {
            (target as AccountDialogFragment).dismiss()
            Unit
         }
         5 -> {
            // If no device list is present yet, the list is empty and the check gives false. Only
            // presence counts, so [densitymeter, densitymeter] gives false and [refractometer,
            // densitymeter, other] gives true.
            val value = (target as OnboardingABVRootFragment).stepViewModel.repository.connectedDevicesView.value
            val list = value?.map { it.type.measureType } ?: emptyList()
            list.containsAll(listOf(MeasureType.densitymeter, MeasureType.refractometer))
         }
         6 -> {
            (target as MeasurementUnitDialogFragment).unitAdapter?.selectItemById("secondaryUnitTemperature")
            Unit
         }
         7 -> {
            // Uses the NavController of the host that contains the fragment.
            NavHostFragment.findNavController(target as StylesRootFragment).navigateUp()
            Unit
         }
         // Returns the target unchanged, so the callback acts as a supplier of that object.
         8 -> target
         9 -> {
            (target as OnboardingAppCardFragment).dismiss()
            Unit
         }
         // Each call builds a new CommandQueueHolder, so callers that need one shared queue must
         // keep the first result.
         10 -> CommandQueueHolder((target as ScreenFragment).screenState.settingsRepository)
         11 -> {
            NavHostFragment.findNavController(target as ProjectAlcoholCorrectionFragment).navigateUp()
            Unit
         }
         // Returns the view model's state holder itself, not a snapshot of its value.
         12 -> (target as DataViewModel<*, *, *>).state
         13 -> {
            (target as MutableCollection<*>).clear()
            Unit
         }
         14 -> {
            // Only while the fragment has its view (and so its binding); afterwards nothing happens.
            val fragment = target as SwipeableInfoCardsFragment
            if (fragment.view != null) fragment.binding.recyclerView.visibility = View.GONE
            Unit
         }
         15 -> {
            (target as AddDeviceFragment).dismiss()
            Unit
         }
         16 -> {
            (target as EventChannel).sendEvent(AnimationEvent)
            Unit
         }
         17 -> {
            (target as DeviceMeasureViewModel).bluetoothProvider.startScan(true, null)
            Unit
         }
         18 -> {
            val serializer = target as PolymorphicSerializer<*>
            serializer.descriptor
         }
         // Reads only the first element; an empty list throws IndexOutOfBoundsException.
         19 -> ((target as ArrayList<*>)[0] as KType).classifier
         20 -> {
            val fragment = target as InstrumentsSettingsFragment
            // The instrument is read once from the current UI state, so the navigation uses
            // whatever is loaded at the moment of the call.
            val instrument = fragment.viewModel.uiState.value.instrument
            if (instrument != null) {
               // Navigates only while an instrument is loaded; otherwise the call does nothing.
               fragment.navigateSafely(InstrumentMeasurementsAction(instrument.name, instrument.id), null)
            }
            Unit
         }
         // Builds a map with exactly one entry from the pair.
         21 -> mapOf(target as Pair<*, *>)
         22 -> {
            // Default memory cache, sized from the device's memory class.
            val context = (target as RealImageLoader.Options).application
            // The cache starts at 20% of the app's memory class and drops to 15% on low-RAM
            // devices; if the ActivityManager lookup throws, 20% stays.
            var percent = 0.2
            try {
               val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
               if (manager.isLowRamDevice) {
                  percent = 0.15
               }
            } catch (e: Exception) {
            }
            if (!(0.0 <= percent) || !(percent <= 1.0)) {
               throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
            }
            val weakMemoryCache = RealWeakMemoryCache()
            // If the lookup below throws, 256 MB is used.
            var memoryClass = 256
            try {
               val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
               // When this bit is set in the application flags, the larger heap class is used
               // instead of the normal one.
               memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) manager.largeMemoryClass else manager.memoryClass
            } catch (e: Exception) {
            }
            // The memory class is in megabytes, hence the factor 1048576. For example, 256 at 0.2
            // gives 53687091 bytes after truncation, and 128 at 0.15 gives 20132659.
            val maxSize = (percent * (memoryClass * 1048576L)).toLong()
            val strongMemoryCache: StrongMemoryCache =
               if (maxSize > 0L) RealStrongMemoryCache(maxSize, weakMemoryCache) else EmptyStrongMemoryCache(weakMemoryCache)
            RealMemoryCache(strongMemoryCache, weakMemoryCache)
         }
         23 -> {
            (target as ChooseRecordingDialogFragment).viewModel.closeRequest.postValue(true)
            Unit
         }
         24 -> (target as RecordingsFragment).requireArguments()
         25 -> {
            (target as RecipesViewModel).shouldShowCreateDialog.postValue(false)
            Unit
         }
         26 -> {
            (target as RecipeDetailFragment).viewModel.showEditRecipeDialog = false
            Unit
         }
         27 -> {
            val descriptor = target as SerialDescriptor
            // Returns the descriptor's hash code boxed as the result.
            descriptor.hashCode()
         }
         28 -> {
            NavHostFragment.findNavController(target as ProjectZalraNexFragment).navigateUp()
            Unit
         }
         else -> (target as ToolTdsToExtractMethod).inputItems
      }
   }
}
