package app.navigation.destinations

import adddevice.AddDeviceRoute
import animation.AddDeviceScreen
import adddevice.SupportRequestRoute
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.datastore.preferences.protobuf.n0_2
import app.callbacks.ActionDispatcher
import app.callbacks.RouteArgumentCallback
import app.compose.ContactSupportScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavArgument
import com.jalrezo.masterapp.iap.PaywallReason
import detail.DetailScreen
import kotlin.jvm.functions.Function1 as ClickCallback
import functions.ComposableFunction
import kotlin.jvm.functions.Function0 as Supplier
import grouping.ComposerGroups
import handlers.TextRoute
import kotlin.collections.A_2
import navcallbacks.NavigationCallback
import paywall.PaywallScreen
import routing.ArgumentDecoding
import textview.TextScreen
import threms.ThremsScreen

/**
 * Content of several navigation destinations; [kind] selects the screen that is shown.
 */
class SecondaryDestinationContent(
    val navController: NavController,
    val kind: Int,
) : ComposableFunction {

    // p1 is the destination scope, p2 the back stack entry, p3 the composer and p4 the change flags.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // p3 must be a Composer; any other value throws ClassCastException before a screen is
        // chosen.
        val composer = p3 as Composer
        // Kinds 0 to 5 each pick a screen; every other value, negative ones included, falls
        // through to the bottom sheet.
        when (kind) {
            // Kinds 0, 3, 4 and 5 read p2, so for them it must be a NavBackStackEntry or the cast
            // throws.
            0 -> detailDestination(p2 as NavBackStackEntry, composer)

            1 -> thremsDestination(composer)

            2 -> paywallDestination(composer)

            3 -> textDestination(p2 as NavBackStackEntry, composer)

            4 -> addDeviceDestination(p2 as NavBackStackEntry, composer)

            5 -> contactSupportDestination(p2 as NavBackStackEntry, composer)

            else -> {
                bottomSheetDestination(composer)
            }
        }
        return Unit
    }

    private fun detailDestination(backStackEntry: NavBackStackEntry, composer: Composer) {
        // With no arguments an empty Bundle is decoded, so decoding runs for every entry.
        val bundle = backStackEntry.arguments ?: Bundle()
        // Maps each argument name to its navigation type for decoding the route.
        val arguments = A_2.H(backStackEntry.destination.arguments)
        // Keeps the order of the destination's argument map; a value that is not a NavArgument
        // throws ClassCastException.
        val argumentTypes = LinkedHashMap<Any?, Any?>(A_2.y(arguments.size))
        for (entry in arguments.entries) {
            argumentTypes[entry.key] = (entry.value as NavArgument).type
        }
        val route = ArgumentDecoding.decodeArguments(DetailRoute.serializer(), bundle, argumentTypes) as DetailRoute

        composer.startReplaceGroup(-1183316943)
        val doActionChanged = composer.changedInstance(navController)
        var doAction = composer.rememberedValue()
        val empty = Composer.Empty
        if (doActionChanged || doAction === empty) {
            doAction = DialogDismissListener(navController, 4)
            composer.updateRememberedValue(doAction)
        }
        // The non-short-circuit or runs composer.changed(route) even when the first check is already
        // true, so the same calls happen on every pass.
        val onSelectChanged = ComposerGroups.switchGroupChanged(composer, false, -1183313338, navController) or
            composer.changed(route)
        var onSelect = composer.rememberedValue()
        if (onSelectChanged || onSelect === empty) {
            // The callback captures route, so it must be rebuilt when route changes or it would
            // keep acting on the earlier route.
            onSelect = RouteArgumentCallback(3, navController, route)
            composer.updateRememberedValue(onSelect)
        }
        composer.endReplaceGroup()
        DetailScreen(doAction as Supplier<Unit>, onSelect as ClickCallback, composer, 0)
    }

    private fun thremsDestination(composer: Composer) {
        composer.startReplaceGroup(-1183282159)
        val onBackChanged = composer.changedInstance(navController)
        var onBack = composer.rememberedValue()
        val empty = Composer.Empty
        if (onBackChanged || onBack === empty) {
            onBack = DialogDismissListener(navController, 7)
            composer.updateRememberedValue(onBack)
        }
        val onBrowseChanged = ComposerGroups.switchGroupChanged(composer, false, -1183278937, navController)
        var onBrowse = composer.rememberedValue()
        if (onBrowseChanged || onBrowse === empty) {
            onBrowse = DialogDismissListener(navController, 8)
            composer.updateRememberedValue(onBrowse)
        }
        composer.endReplaceGroup()
        ThremsScreen(null, onBack as Supplier<Unit>, onBrowse as Supplier<Unit>, composer, 0)
    }

    private fun paywallDestination(composer: Composer) {
        // This destination always passes the device-limit reason, whatever led to it.
        val deviceLimit = PaywallReason.deviceLimit
        composer.startReplaceGroup(-1183249522)
        val onPurchaseChanged = composer.changedInstance(navController)
        var onPurchase = composer.rememberedValue()
        val empty = Composer.Empty
        if (onPurchaseChanged || onPurchase === empty) {
            onPurchase = DialogDismissListener(navController, 10)
            composer.updateRememberedValue(onPurchase)
        }
        val onBackChanged = ComposerGroups.switchGroupChanged(composer, false, -1183246579, navController)
        var onBack = composer.rememberedValue()
        if (onBackChanged || onBack === empty) {
            onBack = DialogDismissListener(navController, 11)
            composer.updateRememberedValue(onBack)
        }
        composer.endReplaceGroup()
        // onPurchase and onBack are separate listeners, each rebuilt only on a controller change
        // or the empty marker.
        PaywallScreen(null, deviceLimit, null, onPurchase as Supplier<Unit>, onBack as Supplier<Unit>, composer, 432)
    }

    private fun textDestination(backStackEntry: NavBackStackEntry, composer: Composer) {
        val bundle = backStackEntry.arguments ?: Bundle()
        // Maps each argument name to its navigation type for decoding the route.
        val arguments = A_2.H(backStackEntry.destination.arguments)
        val argumentTypes = LinkedHashMap<Any?, Any?>(A_2.y(arguments.size))
        for (entry in arguments.entries) {
            argumentTypes[entry.key] = (entry.value as NavArgument).type
        }
        // Only text is taken from the decoded route.
        val text = (ArgumentDecoding.decodeArguments(TextRoute.serializer(), bundle, argumentTypes) as TextRoute).text

        composer.startReplaceGroup(249754867)
        val onBackChanged = composer.changedInstance(navController)
        var onBack = composer.rememberedValue()
        if (onBackChanged || onBack === Composer.Empty) {
            onBack = DialogDismissListener(navController, 12)
            composer.updateRememberedValue(onBack)
        }
        composer.endReplaceGroup()
        TextScreen(text, null, onBack as Supplier<Unit>, composer, 0)
    }

    private fun addDeviceDestination(backStackEntry: NavBackStackEntry, composer: Composer) {
        val bundle = backStackEntry.arguments ?: Bundle()
        // Maps each argument name to its navigation type for decoding the route.
        val arguments = A_2.H(backStackEntry.destination.arguments)
        val argumentTypes = LinkedHashMap<Any?, Any?>(A_2.y(arguments.size))
        for (entry in arguments.entries) {
            argumentTypes[entry.key] = (entry.value as NavArgument).type
        }
        val route = ArgumentDecoding.decodeArguments(AddDeviceRoute.serializer(), bundle, argumentTypes) as AddDeviceRoute

        composer.startReplaceGroup(-2129824858)
        val doActionChanged = composer.changedInstance(navController)
        var doAction = composer.rememberedValue()
        val empty = Composer.Empty
        if (doActionChanged || doAction === empty) {
            doAction = DialogDismissListener(navController, 23)
            composer.updateRememberedValue(doAction)
        }
        // As with the detail screen, or keeps composer.changed(route) running when the controller check
        // is already true.
        val onContinueChanged = ComposerGroups.switchGroupChanged(composer, false, -2129822750, navController) or
            composer.changed(route)
        var onContinue = composer.rememberedValue()
        if (onContinueChanged || onContinue === empty) {
            // ActionDispatcher captures route, so a new route must yield a new dispatcher.
            onContinue = ActionDispatcher(19, navController, route)
            composer.updateRememberedValue(onContinue)
        }
        composer.endReplaceGroup()
        AddDeviceScreen(null, doAction as Supplier<Unit>, onContinue as Supplier<Unit>, composer, 0)
    }

    private fun contactSupportDestination(backStackEntry: NavBackStackEntry, composer: Composer) {
        val bundle = backStackEntry.arguments ?: Bundle()
        // Maps each argument name to its navigation type for decoding the route.
        val arguments = A_2.H(backStackEntry.destination.arguments)
        val argumentTypes = LinkedHashMap<Any?, Any?>(A_2.y(arguments.size))
        for (entry in arguments.entries) {
            argumentTypes[entry.key] = (entry.value as NavArgument).type
        }
        val text = (ArgumentDecoding.decodeArguments(
            SupportRequestRoute.serializer(),
            bundle,
            argumentTypes,
        ) as SupportRequestRoute).text

        composer.startReplaceGroup(-2129799706)
        val onOpenDrawerChanged = composer.changedInstance(navController)
        var onOpenDrawer = composer.rememberedValue()
        val empty = Composer.Empty
        if (onOpenDrawerChanged || onOpenDrawer === empty) {
            onOpenDrawer = DialogDismissListener(navController, 24)
            composer.updateRememberedValue(onOpenDrawer)
        }
        // The remembered value of this group does not depend on any input.
        var doAction = ComposerGroups.switchGroupRememberedValue(composer, false, -2129796022)
        // Only the empty marker triggers creation, so after the first pass the same
        // NavigationCallback is reused.
        if (doAction === empty) {
            doAction = NavigationCallback(21)
            composer.updateRememberedValue(doAction)
        }
        // onNav and onOpenDrawer both follow navController but are distinct listeners.
        val onNavChanged = ComposerGroups.switchGroupChanged(composer, false, -2129797850, navController)
        var onNav = composer.rememberedValue()
        if (onNavChanged || onNav === empty) {
            onNav = DialogDismissListener(navController, 25)
            composer.updateRememberedValue(onNav)
        }
        composer.endReplaceGroup()
        ContactSupportScreen(
            null,
            null,
            text,
            onOpenDrawer as Supplier<Unit>,
            doAction as Supplier<Unit>,
            onNav as Supplier<Unit>,
            composer,
            24576,
        )
    }

    /**
     * Reached by every kind outside 0 to 5.
     */
    private fun bottomSheetDestination(composer: Composer) {
        composer.startReplaceGroup(-2129791802)
        val onOpenDrawerChanged = composer.changedInstance(navController)
        var onOpenDrawer = composer.rememberedValue()
        if (onOpenDrawerChanged || onOpenDrawer === Composer.Empty) {
            onOpenDrawer = DialogDismissListener(navController, 26)
            composer.updateRememberedValue(onOpenDrawer)
        }
        composer.endReplaceGroup()
        n0_2.a(null, false, false, onOpenDrawer as Supplier<Unit>, composer, 0, 7)
    }
}
