/*
 * Renders one of seven navigation destinations chosen by kind, building every callback from the
 * shared navController. For the detail, text, add-device and contact-support kinds, a route object
 * is first decoded from the back stack entry's arguments bundle, using the destination's argument
 * types. Callbacks are cached in the composition and rebuilt only when the slot is empty or a
 * captured input has changed. A callback that captures a decoded route is also keyed on that
 * route, so it does not keep acting on an outdated one. Composition slots are matched by position,
 * so remember calls must occur in the same order on every pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation.destinations

import animation.ConnectInstrument as AddDeviceRoute
import animation.AddDeviceScreen
import adddevice.SupportRequestRoute
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavType
import androidx.navigation.serialization.decodeArguments
import kotlin.collections.mapCapacity
import grouping.ComposerGroups
import app.callbacks.ActionDispatcher
import app.callbacks.RouteArgumentCallback
import contactsupport.ui.contactSupportScreen as ContactSupportScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavArgument
import com.jalrezo.masterapp.iap.PaywallReason
import detail.DetailScreen
import kotlin.Function1 as ClickCallback
import kotlin.Function0 as Supplier
import handlers.TextRoute
import navcallbacks.NavigationCallback
import app.compose.PaywallContent as PaywallScreen
import textview.TextScreen
import addbatch.navigation.PremiumSheet
import threms.ThremsScreen

/**
 * Content of several navigation destinations; [kind] selects the screen that is shown.
 */
class SecondaryDestinationContent(
    val navController: NavController,
    val kind: Int,
) {

    // The destination's content: the scope and the back stack entry.
    @Composable
    operator fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Read once and handed to each helper, so all of a destination's groups and slots go into
        // the composer that invoke runs in.
        val composer = currentComposer
        // Kinds 1 and 2 and the fallback ignore p2. Any kind outside 0 to 5, including negatives,
        // shows the bottom sheet.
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
    }

    @Composable
    private fun detailDestination(backStackEntry: NavBackStackEntry, composer: Composer) {
        // A missing arguments bundle is replaced by an empty Bundle before decoding.
        val bundle = backStackEntry.arguments ?: Bundle()
        // Maps each argument name to its navigation type for decoding the route.
        val arguments = backStackEntry.destination.arguments.toMap()
        // Keeps the order of the destination's argument map; a value that is not a NavArgument
        // throws ClassCastException.
        val argumentTypes = LinkedHashMap<String, NavType<*>>(mapCapacity(arguments.size))
        for (entry in arguments.entries) {
            argumentTypes[entry.key] = (entry.value as NavArgument).type
        }
        // The whole DetailRoute is kept, not a single field, because the select callback captures
        // it.
        val route = DetailRoute.serializer().decodeArguments(bundle, argumentTypes) as DetailRoute

        composer.startReplaceGroup(-1183316943)
        val doActionChanged = composer.changedInstance(navController)
        var doAction = composer.rememberedValue()
        val empty = Composer.Empty
        // Example: the first composition finds Composer.Empty and stores the listener. A
        // recomposition with the same controller instance reads the stored listener back
        // unchanged.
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
            // The callback holds route, which is why route is part of the check above. A route
            // that is not equal to the stored one builds a fresh callback.
            onSelect = RouteArgumentCallback(3, navController, route)
            composer.updateRememberedValue(onSelect)
        }
        composer.endReplaceGroup()
        DetailScreen(doAction as Supplier<Unit>, onSelect as ClickCallback<Any?, Unit>)
    }

    @Composable
    private fun thremsDestination(composer: Composer) {
        // Both listeners sit in one replace group and are keyed only on navController, so the back
        // listener and the browse listener are rebuilt together when the controller changes.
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
        ThremsScreen(null, onBack as Supplier<Unit>, onBrowse as Supplier<Unit>)
    }

    @Composable
    private fun paywallDestination(composer: Composer) {
        // Read before the group opens and not remembered, so it is fetched again on every pass. It
        // becomes the paywall's second argument.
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
        // The first and third arguments are null. The two listeners are cast back from the stored
        // Any values.
        PaywallScreen(null, deviceLimit, null, onPurchase as Supplier<Unit>, onBack as Supplier<Unit>)
    }

    @Composable
    private fun textDestination(backStackEntry: NavBackStackEntry, composer: Composer) {
        val bundle = backStackEntry.arguments ?: Bundle()
        // Maps each argument name to its navigation type for decoding the route.
        val arguments = backStackEntry.destination.arguments.toMap()
        // The decoding steps are the same as for the detail screen, but only the route's text is
        // kept afterwards.
        val argumentTypes = LinkedHashMap<String, NavType<*>>(mapCapacity(arguments.size))
        for (entry in arguments.entries) {
            argumentTypes[entry.key] = (entry.value as NavArgument).type
        }
        val text = (TextRoute.serializer().decodeArguments(bundle, argumentTypes) as TextRoute).text

        composer.startReplaceGroup(249754867)
        val onBackChanged = composer.changedInstance(navController)
        var onBack = composer.rememberedValue()
        if (onBackChanged || onBack === Composer.Empty) {
            // This is the text screen's only callback, so a new controller instance is the only
            // thing that rebuilds it.
            onBack = DialogDismissListener(navController, 12)
            composer.updateRememberedValue(onBack)
        }
        composer.endReplaceGroup()
        // The decoded text goes first, then null, then the back listener.
        TextScreen(text, null, onBack as Supplier<Unit>)
    }

    @Composable
    private fun addDeviceDestination(backStackEntry: NavBackStackEntry, composer: Composer) {
        val bundle = backStackEntry.arguments ?: Bundle()
        // Maps each argument name to its navigation type for decoding the route.
        val arguments = backStackEntry.destination.arguments.toMap()
        val argumentTypes = LinkedHashMap<String, NavType<*>>(mapCapacity(arguments.size))
        for (entry in arguments.entries) {
            argumentTypes[entry.key] = (entry.value as NavArgument).type
        }
        // The full AddDeviceRoute is kept because the continue callback captures it.
        val route = AddDeviceRoute.serializer().decodeArguments(bundle, argumentTypes) as AddDeviceRoute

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
            // Because it is keyed on both the controller and the route, the stored
            // ActionDispatcher holds a route equal to the one just decoded.
            onContinue = ActionDispatcher(19, navController, route)
            composer.updateRememberedValue(onContinue)
        }
        composer.endReplaceGroup()
        // Named arguments bind the two listeners to the back and next actions.
        AddDeviceScreen(onBackClicked = doAction as Supplier<Unit>, onNextClicked = onContinue as Supplier<Unit>)
    }

    @Composable
    private fun contactSupportDestination(backStackEntry: NavBackStackEntry, composer: Composer) {
        val bundle = backStackEntry.arguments ?: Bundle()
        // Maps each argument name to its navigation type for decoding the route.
        val arguments = backStackEntry.destination.arguments.toMap()
        val argumentTypes = LinkedHashMap<String, NavType<*>>(mapCapacity(arguments.size))
        for (entry in arguments.entries) {
            argumentTypes[entry.key] = (entry.value as NavArgument).type
        }
        // Only the route's text field is kept, and it becomes the screen title.
        val text = (SupportRequestRoute.serializer().decodeArguments(bundle, argumentTypes) as SupportRequestRoute).text

        // Three callbacks live in one group and are read in a fixed order: the submitted listener,
        // the error callback, then the close listener. Reordering them would misalign their slots.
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
        // There is no change check because NavigationCallback captures no input. It is created on
        // the first composition and reused on every later pass.
        if (doAction === empty) {
            doAction = NavigationCallback(21)
            composer.updateRememberedValue(doAction)
        }
        // This check is keyed on navController again, so the close listener is rebuilt when the
        // controller changes.
        val onNavChanged = ComposerGroups.switchGroupChanged(composer, false, -2129797850, navController)
        var onNav = composer.rememberedValue()
        if (onNavChanged || onNav === empty) {
            onNav = DialogDismissListener(navController, 25)
            composer.updateRememberedValue(onNav)
        }
        composer.endReplaceGroup()
        ContactSupportScreen(
            screenTitle = text,
            onSubmitted = onOpenDrawer as Supplier<Unit>,
            onError = doAction as Supplier<Unit>,
            onClose = onNav as Supplier<Unit>,
        )
    }

    @Composable
    private fun bottomSheetDestination(composer: Composer) {
        // The sheet's only callback is a single listener keyed on navController.
        composer.startReplaceGroup(-2129791802)
        val onOpenDrawerChanged = composer.changedInstance(navController)
        var onOpenDrawer = composer.rememberedValue()
        if (onOpenDrawerChanged || onOpenDrawer === Composer.Empty) {
            onOpenDrawer = DialogDismissListener(navController, 26)
            composer.updateRememberedValue(onOpenDrawer)
        }
        composer.endReplaceGroup()
        // The merged call defaults its first three parameters (mask 7): the sheet shows.
        PremiumSheet(showSheet = true, onBackClick = onOpenDrawer as Supplier<Unit>)
    }
}
