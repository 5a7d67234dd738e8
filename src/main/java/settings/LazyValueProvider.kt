package settings

import P2.E_2
import P2.Q
import R2.d_2
import R2.f_2
import R2.k_2
import U0.J_2
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.b_2
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.R
import com.jalrezo.masterapp.ads.Dma35AdFragment
import com.jalrezo.masterapp.debug_menu.logs.views.LogsFragment
import com.jalrezo.masterapp.debug.register_device.DebugRegisterDeviceFragment
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.onboarding.WelcomeFragment
import com.jalrezo.masterapp.projects.BatchesFragment
import com.jalrezo.masterapp.styles.StylesRootFragment
import app.debug.TriggerErrorFragmentAccessor
import factories.ViewModelFactoryProvider
import app.measure3.MeasurementFragmentProvider
import app.measure3.ViewModelOwnerProvider
import app.onboarding.OnboardingCardFragmentProvider
import recording.RecordingOwnerProvider
import screens.ScreenOwnerProvider
import stores.ViewModelStoreProvider
import app.util2.AppUtils

class LazyValueProvider(private val source: Any?, private val kind: Int) : () -> Any? {

    override operator fun invoke(): Any? {
        // Each kind casts source to one expected type and throws ClassCastException on a mismatch.
        // Chained kinds invoke another provider, and its result must be a ViewModelStoreOwner.
        return when (kind) {
            0 -> (source as ActivityViewModelProvider).invoke() as ViewModelStoreOwner
            1 -> (source as ConnectFragment)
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
                val navController = (source as Q)
                b_2(navController.a, navController.v)
            }
            13 -> E_2(source as String, null, null)
            14 -> (source as LogsFragment)
            15 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            16 -> AppUtils.createPipeline(source as Context)
            17 -> source as DebugRegisterDeviceFragment
            18 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            19 -> source as BatchesFragment
            20 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            21 -> {
                val navHostFragment = (source as NavHostFragment)
                // Builds the controller for a NavHostFragment; this throws if the fragment is not
                // yet attached.
                val context = navHostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = Q(context)
                navController.G(navHostFragment)
                navController.H(navHostFragment.viewModelStore)
                // Two navigators are added. The container id falls back to
                // nav_host_fragment_container when the fragment's id is 0 or View.NO_ID.
                navController.v.a(d_2(navHostFragment.requireContext(), navHostFragment.childFragmentManager))
                navController.v.a(
                    f_2(
                        navHostFragment.requireContext(), navHostFragment.childFragmentManager,
                        navHostFragment.id.takeUnless { it == 0 || it == View.NO_ID } ?: R.id.nav_host_fragment_container))
                // Any bundle stored under this key is handed to navController.C before k_2 is
                // registered under the same key.
                val savedNavController = navHostFragment.savedStateRegistry
                    .a("android-support-nav:fragment:navControllerState")
                if (savedNavController != null) {
                    navController.C(savedNavController)
                }
                navHostFragment.savedStateRegistry.c(
                    "android-support-nav:fragment:navControllerState",
                    k_2(
                        navController,
                        0
                    )
                )
                // A graph id found in saved state replaces navHostFragment.c before the provider
                // for that key is registered.
                val savedGraphId = navHostFragment.savedStateRegistry
                    .a("android-support-nav:fragment:graphId")
                if (savedGraphId != null) {
                    navHostFragment.c = savedGraphId.getInt("android-support-nav:fragment:graphId")
                }
                navHostFragment.savedStateRegistry
                    .c(
                        "android-support-nav:fragment:graphId",
                        k_2(
                            navHostFragment,
                            1
                        )
                    )
                val graphId = navHostFragment.c
                // A graph id of 0 means none was saved. The graphId argument is then used with the
                // start-destination args, and nothing is set when arguments are null or that id is
                // also 0.
                when (graphId) {
                    0 -> {
                        val arguments = navHostFragment.arguments
                        val startId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                        val startArgs = arguments
                            ?.getBundle("android-support-nav:fragment:startDestinationArgs")
                        if (startId != 0) {
                            navController.F(navController.C.value.b(startId), startArgs)
                        }
                    }
                    else -> {
                        // An explicit graph id is set without start arguments.
                        navController.F(navController.C.value.b(graphId), null)
                    }
                }
                navController
            }
            22 -> (source as ViewModelStoreProvider).invoke() as ViewModelStoreOwner
            23 -> (source as ViewModelFactoryProvider).invoke() as ViewModelStoreOwner
            24 -> (source as RecordingOwnerProvider).invoke() as ViewModelStoreOwner
            25 -> source as Dma35AdFragment
            26 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            27 -> (source as TriggerErrorFragmentAccessor).invoke() as ViewModelStoreOwner
            28 -> (source as ScreenOwnerProvider).invoke() as ViewModelStoreOwner
            else -> {
                // Z advances only while f0 equals its current value. For example, with f0 = 3 and
                // Z at 3, Z becomes 4, and a second call leaves it at 4.
                source as J_2
                if (source.f0 == source.Z.g())
                    source.Z.h(source.Z.g() + 1)
                Unit
            }
        }
    }
}
