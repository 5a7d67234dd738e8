/*
 * Runs one restartable composable call whose only stored argument is a Function0, with kind
 * choosing among 22 numbered cases and a default. invoke casts its first argument to Composer,
 * then passes content, that composer and the stored flags with bit 0 set to the chosen target.
 * Kinds 0 to 21 have fixed targets, and every other value, including 22 and any negative, runs
 * CustomCardView. Nothing here calls content; it is only handed on.
 */
package app.compose;

import account.AccountScreens;
import animation.AddDeviceScreensKt;
import animation.AddInstrumentScreenKt;
import animation.AnimationComposables;
import animation.ConnectScreensKt;
import app.account.ui.NavigationBarKt;
import app.ble.notify.BleNotifyDialogs;
import app.ble.notify.BleNotifyScreens;
import app.ble.notify.StyleScreensKt;
import app.devices.DeviceComposablesKt;
import app.formula.ui.FormulaScreensKt;
import app.style.detail.StyleComposables;
import app.ui2.CustomCardViewKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import contactsupport.ui.ContactSupportScreensKt;
import devicestatus.DeviceStatusScreens;
import listitems.ListItemComposables;
import validation.MeasurementValidity;
import zalranex.ui.ZalraNexScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {

    /**
     * Picks the target in invoke; it is set from the constructor's second int.
     */
    public final int kind;

    /**
     * Passed unchanged as the single content argument of whichever target kind selects.
     */
    public final Function0 content;

    /**
     * Flags captured at construction from the constructor's first int; each call forwards them
     * with bit 0 set.
     */
    public final int $changed;

    /**
     * The ints come in the order (flags, kind): new ComposableSwitchLambda(6, 13, f) stores
     * $changed = 6 and kind = 13, so invoke calls listItem with f.
     */
    public ComposableSwitchLambda(int i, int i2, Function0 function0) {
        this.kind = i2;
        this.content = function0;
        this.$changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Reads the stored fields into locals once, so every branch forwards the same content and
        // flags.
        Function0 function0 = this.content;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = this.$changed;
        switch (this.kind) {
            case 0:
                // With i = 0, updateChangedFlags receives 0 | 1 = 1, whose low two bits are 1 and
                // not 2; every branch sets this bit the same way.
                PaywallScreens.paywallContent(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                PaywallScreens.paywallError(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                PaywallScreens.paywallPurchase(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 3:
                AccountScreens.AccountItem(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 4:
                AccountScreens.AccountSection(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 5:
                MeasurementValidity.validityCheck(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 6:
                StyleScreensKt.StyleNavigationBar(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 7:
                BleNotifyScreens.notifyItem(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 8:
                BleNotifyDialogs.notifyDialog(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 9:
                StyleComposables.styleDetail(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 10:
                DeviceStatusScreens.deviceStatusItem(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 11:
                NavigationBarKt.navigationBar(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 12:
                ContactSupportScreensKt.contactSupportTopBar(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 13:
                // The only branch that rests on the composable's own restart helper (the stored flags and the incoming Integer).
                ListItemComposables.listItem(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 14:
                // Kinds 14 and 15 call two different TopBar functions, one in FormulaScreensKt and
                // one in AddInstrumentScreenKt, so the class prefix is what tells them apart.
                FormulaScreensKt.TopBar(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 15:
                AddInstrumentScreenKt.TopBar(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 16:
                AnimationComposables.animatedContent(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 17:
                AddDeviceScreensKt.AddDeviceTopBar(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 18:
                ConnectScreensKt.NoConnectionHelp(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 19:
                DeviceComposablesKt.BottomNavigationBar(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 20:
                ZalraNexScreenKt.showZalraNexTopBar(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 21:
                CollectionComposables.actionContent(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                // Reached for kind 22 and for any other value outside 0 to 21.
                CustomCardViewKt.CustomCardView(function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
