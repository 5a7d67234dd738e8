/*
 * Renders one of seven navigation destinations chosen by kind: invoke reads the current composer
 * once and hands it to a private function for that kind, which builds the screen's callbacks and
 * then calls the screen. Each callback is cached in the composition. It is read back with
 * rememberedValue and rebuilt and stored only when the slot still holds Composer.Empty or when the
 * value it captures (navController or onAction) has changed. Only the microphone-balance kind
 * decodes a route from the back stack entry before building its callbacks. Composition slots are
 * matched by position, so every function must make its remember calls in the same order on every
 * pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation.destinations

import adddevice.DeviceGroupRoute
import animation.ConnectScreen as MicrophoneBalanceScreen
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import kotlin.collections.mapCapacity
import app.callbacks.ActionRunner
import app.email.EmailScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavArgument
import artwork.ArtisticAIScreen
import com.jalrezo.masterapp.account.devices.ActionWrapper
import kotlin.Function1 as ClickCallback
import kotlin.Function0 as Supplier
import grouping.ComposerGroups
import handlers.NavigationDispatcher
import intro.IntroScreen
import premium.PremiumHubScreen
import prompt.ActionPromptScreen

/**
 * Content of several navigation destinations; [kind] selects the screen that is shown.
 */
class MainDestinationContent(
    val onAction: Supplier<Unit>,
    val navController: NavController,
    val kind: Int,
) {

    /**
     * Takes the controller first but only reorders the arguments and delegates, so both
     * constructors yield the same object state.
     */
    constructor(
        navController: NavController,
        onAction: Supplier<Unit>,
        kind: Int,
    ) : this(onAction, navController, kind)

    // p1 is the destination scope, p2 the back stack entry, p3 the composer and p4 the change flags.
    // The destination's content: the scope and the back stack entry.
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Read once here and passed to each helper, so the helper records its groups and
        // remembered slots in the same composer that invoke runs in.
        val composer = currentComposer
        // Kinds 0 to 5 each pick one screen, and any other value, including negatives, falls to
        // the blueprint screen. The scope p1 is never read.
        when (kind) {
            0 -> artisticAiDestination(composer)

            1 -> actionPromptDestination(composer)

            2 -> premiumHubDestination(composer)

            3 -> emailDestination(composer)

            // Only this kind reads p2, so here alone it must be a NavBackStackEntry or the cast
            // throws.
            4 -> microphoneBalanceDestination(p2 as NavBackStackEntry, composer)

            5 -> introDestination(composer)

            else -> {
                blueprintDestination(composer)
            }
        }
        return Unit
    }

    @Composable
    private fun artisticAiDestination(composer: Composer) {
        // The replace group must be closed by the matching endReplaceGroup before the screen call,
        // or the composer's group nesting goes out of balance.
        composer.startReplaceGroup(-1183343576)
        // changedInstance compares by identity, so a different NavController object forces a new
        // listener that captures it, while the same object keeps the stored one.
        val onBackChanged = composer.changedInstance(navController)
        var onBack = composer.rememberedValue()
        val empty = Composer.Empty
        // Example: on the first composition rememberedValue returns Composer.Empty, so the
        // listener is created and stored. On a later pass with the same controller both checks
        // fail and the stored listener is reused.
        if (onBackChanged || onBack === empty) {
            onBack = DialogDismissListener(navController, 0)
            composer.updateRememberedValue(onBack)
        }
        // The next two callbacks follow the same rebuild rule, with the change check coming from
        // ComposerGroups.switchGroupChanged. Each rememberedValue read comes right after its check
        // so that it lines up with its own slot.
        val onNavChanged = ComposerGroups.switchGroupChanged(composer, false, -1183338375, navController)
        var onNav = composer.rememberedValue()
        if (onNavChanged || onNav === empty) {
            onNav = DialogDismissListener(navController, 1)
            composer.updateRememberedValue(onNav)
        }
        val onOpenPaywallChanged = ComposerGroups.switchGroupChanged(composer, false, -1183334696, navController)
        var onOpenPaywall = composer.rememberedValue()
        if (onOpenPaywallChanged || onOpenPaywall === empty) {
            onOpenPaywall = DialogDismissListener(navController, 2)
            composer.updateRememberedValue(onOpenPaywall)
        }
        composer.endReplaceGroup()
        // onAction fills both the second and the fourth parameter, so both entries run the same
        // action. The remembered values are stored as Any and cast back to Supplier<Unit> here.
        ArtisticAIScreen(
            null,
            onAction,
            onBack as Supplier<Unit>,
            onAction,
            onNav as Supplier<Unit>,
            onOpenPaywall as Supplier<Unit>,
        )
    }

    @Composable
    private fun actionPromptDestination(composer: Composer) {
        // This function caches a single listener, which is rebuilt only when navController changes
        // or nothing is stored yet.
        composer.startReplaceGroup(-1183326649)
        val onNavChanged = composer.changedInstance(navController)
        var onNav = composer.rememberedValue()
        if (onNavChanged || onNav === Composer.Empty) {
            onNav = DialogDismissListener(navController, 3)
            composer.updateRememberedValue(onNav)
        }
        composer.endReplaceGroup()
        ActionPromptScreen(null, onAction, onNav as Supplier<Unit>)
    }

    @Composable
    private fun premiumHubDestination(composer: Composer) {
        // This is the first of two separate replace groups: this one caches the back listener
        // keyed on navController, and the next caches an ActionRunner keyed on onAction.
        composer.startReplaceGroup(-1183272047)
        val onBackChanged = composer.changedInstance(navController)
        var onBack = composer.rememberedValue()
        val empty = Composer.Empty
        if (onBackChanged || onBack === empty) {
            onBack = DialogDismissListener(navController, 9)
            composer.updateRememberedValue(onBack)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1183269024)
        // changed compares with equals rather than identity, so an onAction equal to the previous
        // one keeps the stored ActionRunner.
        val doActionChanged = composer.changed(onAction)
        var doAction = composer.rememberedValue()
        if (doActionChanged || doAction === empty) {
            doAction = ActionRunner(onAction, 7)
            composer.updateRememberedValue(doAction)
        }
        composer.endReplaceGroup()
        PremiumHubScreen(null, onBack as Supplier<Unit>, doAction as Supplier<Unit>)
    }

    @Composable
    private fun emailDestination(composer: Composer) {
        composer.startReplaceGroup(249740389)
        val onNavigateChanged = composer.changedInstance(navController)
        var onNavigate = composer.rememberedValue()
        if (onNavigateChanged || onNavigate === Composer.Empty) {
            // The dispatcher is later cast to a function taking a String, so EmailScreen must call
            // it with one string argument.
            onNavigate = NavigationDispatcher(navController, 0)
            composer.updateRememberedValue(onNavigate)
        }
        composer.endReplaceGroup()
        EmailScreen(onAction, onNavigate as ClickCallback<String, Unit>)
    }

    @Composable
    private fun microphoneBalanceDestination(backStackEntry: NavBackStackEntry, composer: Composer) {
        // When the back stack entry has no arguments bundle, the route is decoded from an empty
        // Bundle instead of null.
        val bundle = backStackEntry.arguments ?: Bundle()
        // Maps each argument name to its navigation type for decoding the route.
        val arguments = backStackEntry.destination.arguments.toMap()
        // Keeps the order of the destination's argument map; a value that is not a NavArgument
        // throws ClassCastException.
        val argumentTypes = LinkedHashMap<String, NavType<*>>(mapCapacity(arguments.size))
        for (entry in arguments.entries) {
            argumentTypes[entry.key] = (entry.value as NavArgument).type
        }
        // The whole DeviceGroupRoute is decoded from the bundle with the collected argument types,
        // and only its deviceGroup is passed to the screen.
        val deviceGroup = (DeviceGroupRoute.serializer().decodeArguments(bundle, argumentTypes) as DeviceGroupRoute).deviceGroup

        // The back listener gets its own group keyed on navController. The second group holds two
        // callbacks: one keyed on onAction and one keyed on navController.
        composer.startReplaceGroup(-2129840826)
        val onBackChanged = composer.changedInstance(navController)
        var onBack = composer.rememberedValue()
        val empty = Composer.Empty
        if (onBackChanged || onBack === empty) {
            onBack = DialogDismissListener(navController, 21)
            composer.updateRememberedValue(onBack)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-2129838858)
        // Because ActionRunner captures onAction, a new onAction that is not equal to the stored
        // one builds a new runner.
        val onChoosePremiumChanged = composer.changed(onAction)
        var onChoosePremium = composer.rememberedValue()
        if (onChoosePremiumChanged || onChoosePremium === empty) {
            onChoosePremium = ActionRunner(onAction, 22)
            composer.updateRememberedValue(onChoosePremium)
        }
        val onToastChanged = ComposerGroups.switchGroupChanged(composer, false, -2129837034, navController)
        var onToast = composer.rememberedValue()
        if (onToastChanged || onToast === empty) {
            onToast = DialogDismissListener(navController, 22)
            composer.updateRememberedValue(onToast)
        }
        composer.endReplaceGroup()
        // The first two parameters take their defaults (mask 3).
        MicrophoneBalanceScreen(
            deviceGroup = deviceGroup,
            onConnectClicked = onBack as Supplier<Unit>,
            onConnected = onChoosePremium as Supplier<Unit>,
            onSupportTeamClicked = onToast as Supplier<Unit>,
            onContactClicked = null,
        )
    }

    @Composable
    private fun introDestination(composer: Composer) {
        composer.startReplaceGroup(-2130056119)
        val onNavChanged = composer.changedInstance(navController)
        var onNav = composer.rememberedValue()
        val empty = Composer.Empty
        if (onNavChanged || onNav === empty) {
            onNav = DialogDismissListener(navController, 28)
            composer.updateRememberedValue(onNav)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-2130053960)
        val doActionChanged = composer.changed(onAction)
        var doAction = composer.rememberedValue()
        if (doActionChanged || doAction === empty) {
            // The lambda ignores its argument and only calls onAction. It captures onAction, which
            // is why it is rebuilt when onAction changes.
            doAction = { _: Any? -> onAction() }
            composer.updateRememberedValue(doAction)
        }
        composer.endReplaceGroup()
        // The first argument is null and the last is true. The lambda is cast to a one-argument
        // function.
        IntroScreen(null, onNav as Supplier<Unit>, doAction as ClickCallback<Any?, Unit>, true)
    }

    @Composable
    private fun blueprintDestination(composer: Composer) {
        // ActionWrapper is keyed on onAction by equality, and NavigationDispatcher is keyed on
        // navController by identity, each in its own replace group.
        composer.startReplaceGroup(1424117321)
        val onOpenOutputsChanged = composer.changed(onAction)
        var onOpenOutputs = composer.rememberedValue()
        val empty = Composer.Empty
        if (onOpenOutputsChanged || onOpenOutputs === empty) {
            onOpenOutputs = ActionWrapper(onAction, 15)
            composer.updateRememberedValue(onOpenOutputs)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1424120221)
        val onOpenFeedChanged = composer.changedInstance(navController)
        var onOpenFeed = composer.rememberedValue()
        if (onOpenFeedChanged || onOpenFeed === empty) {
            onOpenFeed = NavigationDispatcher(navController, 3)
            composer.updateRememberedValue(onOpenFeed)
        }
        composer.endReplaceGroup()
        // The first two arguments are null. The dispatcher is passed as a one-argument callback.
        BlueprintScreen(
            null,
            null,
            onOpenOutputs as Supplier<Unit>,
            onOpenFeed as ClickCallback<Any?, Unit>,
        )
    }
}
