/*
 * Packs the arguments for one of four composable calls into a single Function2 so Compose can call
 * it again to recompose. The kind field picks the call, and five untyped slots plus saved flags
 * hold what the call needs. Each branch of invoke casts the slots back to that call's parameter
 * types and passes them on in the order the call expects. The value of the changed argument is
 * never used; the saved flags, with the lowest bit set and passed through updateChangedFlags, take
 * its place.
 */
package app.batches;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ble.queue.CommandQueue;
import animation.ConnectScreens;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import app.ui.fermentation.FermentationScreens;
import app.ui.viewmodel.FakeViewModel;

import com.jalrezo.masterapp.enums.DeviceGroup;

import feeddetail.FeedDetailComposables;
import feeddetail.FeedDetailViewModel;

import java.util.List;

public final class DispatchingContent implements Function2 {
    // selects which composable invoke() renders
    public final int kind;

    /**
     * The meaning of the slots c0$arg0 to c0$arg4 depends on kind; building an instance whose slot
     * types do not match its kind makes the first invoke throw ClassCastException.
     */
    public final Object c0$arg0;
    public final boolean c0$arg1;
    public final Object c0$arg2;
    public final Object c0$arg3;
    public final Object c0$arg4;
    /**
     * These are the flags saved when the instance is built; each branch ORs in 1 before
     * normalising them with updateChangedFlags.
     */
    public final int c0$changed;

    /**
     * Sets kind to 3, which has no case of its own, so invoke handles it in the default branch by
     * calling FeedDetailItem.
     */
    public DispatchingContent(String str, boolean z, Modifier detail, FeedDetailViewModel feeddetailviewmodel, Function0 type, int $$changed) {
        kind = 3;

        c0$arg0 = str;
        c0$arg1 = z;
        c0$arg2 = detail;
        c0$arg3 = feeddetailviewmodel;
        c0$arg4 = type;
        c0$changed = $$changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only 0, 1 and 2 have their own cases; 3 and any other kind run the default branch.
        switch (kind) {
            case 0: {
                Composer myComposer0 = (Composer) composer;
                ((Integer) changed).getClass();
                int $$changed0 = RecomposeScopeImplKt.updateChangedFlags(c0$changed | 1);
                CommandQueue commandQueue = (CommandQueue) c0$arg3;
                Function1 clickCallback = (Function1) c0$arg4;
                // For kind 0 the boolean goes first and slot 0 must hold the List; slots 2 to 4
                // hold the view model, the queue and the click callback.
                ScreenComposables.BatchList(c0$arg1, (List) c0$arg0, (FakeViewModel) c0$arg2, commandQueue, clickCallback, myComposer0, $$changed0);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer theComposer1 = (Composer) composer;
                ((Integer) changed).getClass();
                int $$changed1 = RecomposeScopeImplKt.updateChangedFlags(c0$changed | 1);
                Function0 supplier = (Function0) c0$arg3;
                Modifier categories = (Modifier) c0$arg4;
                // For kind 1, slot 0 holds the DeviceGroup, slots 2 and 3 hold the two Function0
                // callbacks and slot 4 holds the Modifier.
                ConnectScreens.DeviceGroupRow(c0$arg1, (DeviceGroup) c0$arg0, (Function0) c0$arg2, supplier, categories, theComposer1, $$changed1);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer theComposer2 = (Composer) composer;
                ((Integer) changed).intValue();
                int $$changed2 = RecomposeScopeImplKt.updateChangedFlags(c0$changed | 1);
                // SwitchRow gets the Function1 from slot 4 before the two Function0 values from
                // slots 2 and 3, which matches how the kind-2 constructor fills them.
                FermentationScreens.SwitchRow((String) c0$arg0, c0$arg1, (Function1) c0$arg4, (Function0) c0$arg2, (Function0) c0$arg3, theComposer2, $$changed2);
                return Unit.INSTANCE;
            }
            default: {
                Composer theComposer3 = (Composer) composer;
                ((Integer) changed).getClass();
                int $$changed3 = RecomposeScopeImplKt.updateChangedFlags(c0$changed | 1);
                FeedDetailViewModel feedDetailViewModel = (FeedDetailViewModel) c0$arg3;
                Function0 supplier0 = (Function0) c0$arg4;
                FeedDetailComposables.FeedDetailItem((String) c0$arg0, c0$arg1, (Modifier) c0$arg2, feedDetailViewModel, supplier0, theComposer3, $$changed3);
                return Unit.INSTANCE;
            }
        }

    }

    /**
     * Sets kind to 2 and stores clickCallback in slot 4, and the two Function0 values in slots 2
     * and 3, so the order of SwitchRow's arguments comes back out in invoke.
     */
    public DispatchingContent(String str, boolean z, Function1 clickCallback, Function0 cancelStandByService, Function0 endAction, int i) {
        kind = 2;

        c0$arg0 = str;
        c0$arg1 = z;
        c0$arg4 = clickCallback;
        c0$arg2 = cancelStandByService;
        c0$arg3 = endAction;
        c0$changed = i;
    }

    /**
     * Here the caller picks kind through switchVar, so this constructor is the only way to build
     * kinds 0 and 1.
     */
    public DispatchingContent(boolean z, Object obj, Object obj2, Object obj3, Object obj4, int i, int switchVar) {
        kind = switchVar;

        c0$arg1 = z;
        c0$arg0 = obj;
        c0$arg2 = obj2;
        c0$arg3 = obj3;
        c0$arg4 = obj4;
        c0$changed = i;
    }
}
