/*
 * Produces one lazily requested value, chosen by kind from a single untyped source, mostly for
 * view-model lookup and navigation setup. Many kinds cast the source to another provider, invoke
 * it and cast the result to ViewModelStoreOwner, so providers can be nested. Other kinds return
 * the source cast to a fragment type, build navigation objects, or bump a vector painter's
 * invalidation counter. A source whose type does not match its kind fails with ClassCastException
 * when invoked.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package settings

import android.os.Bundle
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.savedstate.SavedStateRegistry
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.R
import com.jalrezo.masterapp.product_ads.views.Dma35AdFragment
import com.jalrezo.masterapp.debug.logs.views.LogsFragment
import com.jalrezo.masterapp.debug.register_device.DebugRegisterDeviceFragment
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.onboarding.WelcomeFragment
import com.jalrezo.masterapp.projects.BatchesFragment
import com.jalrezo.masterapp.styles.StylesRootFragment
import app.debug.TriggerErrorFragmentAccessor
import app.measure3.MeasurementFragmentProvider
import app.measure3.ViewModelOwnerProvider
import app.onboarding.OnboardingCardFragmentProvider
import app.util2.AppUtils

/**
 * Holds no result: each invoke recomputes the value, so kind 21 builds a new NavHostController on
 * every call.
 */
class LazyValueProvider(private val source: Any?, private val kind: Int) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (kind) {
            // The wrapped ActivityViewModelProvider must return a ViewModelStoreOwner here. Of its
            // kinds, only those outside 0 to 5 do so, by returning the fragment.
            0 -> (source as ActivityViewModelProvider).invoke() as ViewModelStoreOwner
            1 -> (source as ConnectFragment)
            // Chained kinds unwrap one more provider level; for example, kind 2 over a kind 1
            // provider yields that ConnectFragment.
            2 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            3 -> (source as ViewModelOwnerProvider).invoke() as ViewModelStoreOwner
            4 -> (source as MeasurementFragmentProvider).invoke() as ViewModelStoreOwner
            5 -> (source as StylesRootFragment)
            6 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            7 -> (source as OnboardingCardFragmentProvider).invoke() as ViewModelStoreOwner
            8 -> (source as OnboardingFragment)
            9 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            10 -> source as WelcomeFragment
            11 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            12 -> {
                val navController = (source as NavHostController)
                // The inflater reuses the controller's context and navigator provider, so inflated
                // destinations come from the navigators registered on that controller.
                NavInflater(navController.context, navController.navigatorProvider)
            }
            13 -> NavDeepLink(source as String, null, null)
            14 -> (source as LogsFragment)
            15 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            16 -> AppUtils.createPipeline(source as Context)
            17 -> source as DebugRegisterDeviceFragment
            18 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            19 -> source as BatchesFragment
            20 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            21 -> {
                val navHostFragment = (source as NavHostFragment)
                // context is null before attachment, so kind 21 must be invoked only once the host
                // fragment is attached.
                val context = navHostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = NavHostController(context)
                // The controller follows the host fragment's lifecycle and keeps its back-stack
                // view models in the fragment's ViewModelStore.
                navController.setLifecycleOwner(navHostFragment)
                navController.setViewModelStore(navHostFragment.viewModelStore)
                // Both navigators use the child fragment manager, so dialog and fragment
                // destinations are hosted inside this fragment.
                navController.navigatorProvider.addNavigator(DialogFragmentNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager))
                // The container id is the host's own id, falling back to
                // R.id.nav_host_fragment_container when that id is 0 or View.NO_ID; for example,
                // id 0 gives the fallback.
                navController.navigatorProvider.addNavigator(
                    FragmentNavigator(
                        navHostFragment.requireContext(), navHostFragment.childFragmentManager,
                        navHostFragment.id.takeUnless { it == 0 || it == View.NO_ID } ?: R.id.nav_host_fragment_container))
                // Any bundle stored under this key is handed to restoreState before the provider is
                // registered under the same key.
                val savedNavController = navHostFragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedNavController != null) {
                    // Restoring before any setGraph call lets the later setGraph rebuild the
                    // restored back stack rather than start fresh.
                    navController.restoreState(savedNavController)
                }
                navHostFragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    SavedStateRegistry.SavedStateProvider {
                        navController.saveState() ?: Bundle.EMPTY
                    }
                )
                // A graph id found in saved state replaces navHostFragment.graphId before the provider
                // for that key is registered.
                val savedGraphId = navHostFragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (savedGraphId != null) {
                    // An empty saved bundle reads back as 0, which sends graph selection down the
                    // arguments path below.
                    navHostFragment.graphId = savedGraphId.getInt("android-support-nav:fragment:graphId")
                }
                navHostFragment.savedStateRegistry
                    .registerSavedStateProvider(
                        "android-support-nav:fragment:graphId",
                        SavedStateRegistry.SavedStateProvider {
                            val id = navHostFragment.graphId
                            // Zero means no graph, so nothing is saved and a later restore falls
                            // back to the fragment arguments.
                            if (id != 0) Bundle().apply { putInt("android-support-nav:fragment:graphId", id) } else Bundle.EMPTY
                        }
                    )
                val graphId = navHostFragment.graphId
                // A non-zero graphId wins and is inflated without start arguments. With 0, the
                // graph id and start-destination arguments come from the fragment arguments, and
                // no graph is set if that id is also 0 or absent.
                when (graphId) {
                    0 -> {
                        val arguments = navHostFragment.arguments
                        val startId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                        val startArgs = arguments
                            ?.getBundle("android-support-nav:fragment:startDestinationArgs")
                        // For example, graphId 0 with an argument graph id of 7 inflates graph 7
                        // and passes the startDestinationArgs bundle, which may be null.
                        if (startId != 0) {
                            navController.setGraph(navController.navInflater.inflate(startId), startArgs)
                        }
                    }
                    else -> {
                        navController.setGraph(navController.navInflater.inflate(graphId), null)
                    }
                }
                navController
            }
            // Kinds 22 to 24 and 28 accept any function and require its result to be a
            // ViewModelStoreOwner.
            22 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
            23 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
            24 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
            25 -> source as Dma35AdFragment
            26 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            27 -> (source as TriggerErrorFragmentAccessor).invoke() as ViewModelStoreOwner
            28 -> (source as () -> Any?).invoke() as ViewModelStoreOwner
            else -> {
                // invalidateCount advances only while drawCount equals it. For example, with drawCount = 3
                // and invalidateCount at 3, it becomes 4, and a second call leaves it at 4.
                source as VectorPainter
                if (source.drawCount == source.invalidateCount)
                    source.invalidateCount = source.invalidateCount + 1
                Unit
            }
        }
    }
}
