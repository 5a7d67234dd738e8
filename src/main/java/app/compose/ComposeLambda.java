/*
 * Re-enters one of ten composables that each take five arguments plus a composer and flags. Any
 * constructor can store the arguments in five untyped slots, first to fifth, together with a kind.
 * The typed constructors for the paywall, projects, instruments and feed screens fix the kind and
 * spread their arguments across the slots in a set pattern. Invoke unboxes changed, computes the
 * forced flags once, then casts each slot back to the type the selected composable needs and
 * passes the slots in that composable's parameter order. Whoever builds the object must therefore
 * put each value in the slot that the matching case reads.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.batch.detail.BatchDetailViewModel;
import app.brewing.project.ZenmeVanEntity;
import app.devices.DeviceComposablesKt;
import app.devices.DeviceViewModel;
import app.graph.GraphModes;
import app.feed.list.FeedListState;
import animation.ClickHandler;
import app.resetpassword.ui.ProjectsScreenKt;
import app.resetpassword.ui.ProjectsViewModel;
import settings.DeviceItem;
import com.jalrezo.masterapp.enums.InstrumentType;
import app.textfield.TextFieldComposablesKt;
import app.feed.list.FeedListScreenKt;
import animation.AddInstrumentScreenKt;
import com.jalrezo.masterapp.iap.PaywallReason;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;
import com.jalrezo.masterapp.projects.recordings.composables.RecordingFilterComposablesKtKt;
import com.jalrezo.masterapp.account.devices.RegisteredDevicesKtKt;
import com.jalrezo.masterapp.account.devices.BaseEntity;

import java.util.List;
import java.util.UUID;

/**
 * Restart lambda for several composables; {@code kind} selects the composable that is
 * invoked again with the captured arguments.
 */
public final class ComposeLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Five untyped argument slots whose meaning depends on kind. Invoke casts them only when it
     * runs, so a value in the wrong slot fails with ClassCastException at recomposition, not when
     * the object is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Caller's changed flags. Every case receives updateChangedFlags(flags | 1), so bit 0 is
     * always set.
     */
    public final int flags;
    /**
     * Cases 0 to 8 are matched explicitly. Kind 9, and any other value, reaches the default
     * FeedListScreen branch.
     */
    public final int kind;

    // Constructor: Paywall Screen
    public ComposeLambda(
            androidx.compose.ui.Modifier modifier,
            PaywallViewModel viewModel,
            PaywallReason reason,
            kotlin.jvm.functions.Function0 onDismiss,
            kotlin.jvm.functions.Function0 onSubscribed,
            int flags) {
        // Fixes kind 1 and puts the modifier in third and the reason in second, which is where
        // case 1 reads them back. The two callbacks go to fourth and fifth, in the order
        // PaywallContent takes them.
        this.kind = 1;
        this.third = modifier;
        this.first = viewModel;
        this.second = reason;
        this.fourth = onDismiss;
        this.fifth = onSubscribed;
        this.flags = flags;
    }

    // Constructor: Projects Screen
    public ComposeLambda(
            ProjectsViewModel viewModel,
            kotlin.jvm.functions.Function0 onProjectClick,
            kotlin.jvm.functions.Function1 onNewBatchClick,
            kotlin.jvm.functions.Function0 onImportClick,
            kotlin.jvm.functions.Function0 onInstrumentClick,
            int flags) {
        // Fixes kind 2. Case 2 reads the slots as first, fourth, second, fifth, third, which gives
        // back viewModel, onProjectClick, onNewBatchClick, onImportClick, onInstrumentClick, the
        // order ProjectsScreen expects.
        this.kind = 2;
        this.first = viewModel;
        this.fourth = onProjectClick;
        this.second = onNewBatchClick;
        this.fifth = onImportClick;
        this.third = onInstrumentClick;
        this.flags = flags;
    }

    // Constructor: Instruments List
    public ComposeLambda(
            ClickHandler asyncHandler,
            kotlin.jvm.functions.Function0 onHelpClick,
            kotlin.jvm.functions.Function1 onInfoClick,
            kotlin.jvm.functions.Function1 onInstrumentClick,
            kotlin.jvm.functions.Function0 onDeleteClick,
            int flags) {
        // Fixes kind 4. Case 4 reads first, fourth, second, third, fifth, which rebuilds
        // asyncHandler, onHelpClick, onInfoClick, onInstrumentClick, onDeleteClick in
        // InstrumentScreen's order.
        kind = 4;
        first = asyncHandler;
        fourth = onHelpClick;
        second = onInfoClick;
        third = onInstrumentClick;
        fifth = onDeleteClick;
        this.flags = flags;
    }

    // Constructor: any kind; the arguments are stored in order
    public ComposeLambda(
            Object first,
            Object second,
            Object third,
            Object fourth,
            Object fifth,
            int flags,
            int kind) {
        // Stores each argument in the slot of the same name without reordering. The caller must
        // already match the slots the chosen case reads; for example, kind 5 needs a
        // DeviceViewModel first, a UUID second, a Function1 third and two Function0 callbacks in
        // fourth and fifth.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    // Constructor: Feed List
    public ComposeLambda(
            FeedListState state,
            kotlin.jvm.functions.Function0 onFirstAction,
            kotlin.jvm.functions.Function0 onSecondAction,
            kotlin.jvm.functions.Function1 onItemAction,
            androidx.compose.ui.Modifier option,
            int flags) {
        // Fixes kind 9, which reaches the default branch. That branch reads first, fourth, fifth,
        // second, third, which gives back state, onFirstAction, onSecondAction, onItemAction,
        // option in FeedListScreen's order.
        kind = 9;
        this.first = state;
        this.fourth = onFirstAction;
        this.fifth = onSecondAction;
        this.second = onItemAction;
        this.third = option;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if changedArg is null. The resulting value is not
        // read anywhere after this line.
        final int changed = (Integer) changedArg;
        // This is computed once for every case.
        final int resultFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        switch (kind) {
            case 0: {
                // Kinds 0 and 1 both call PaywallContent but fill different parameters. Kind 0
                // passes null as the first argument and casts third to String. Kind 1 casts third
                // to Modifier and passes null in the string position.
                PaywallContentKt.PaywallContent(
                        null,
                        (PaywallReason) second,
                        (String) third,
                        (kotlin.jvm.functions.Function0) fourth,
                        (kotlin.jvm.functions.Function0) fifth,
                        composer,
                        resultFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                PaywallContentKt.PaywallContent(
                        (androidx.compose.ui.Modifier) third,
                        (PaywallReason) second,
                        null,
                        (kotlin.jvm.functions.Function0) fourth,
                        (kotlin.jvm.functions.Function0) fifth,
                        composer,
                        resultFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ProjectsScreenKt.ProjectsScreen(
                        (ProjectsViewModel) first,
                        (kotlin.jvm.functions.Function0) fourth,
                        (kotlin.jvm.functions.Function1) second,
                        (kotlin.jvm.functions.Function0) fifth,
                        (kotlin.jvm.functions.Function0) third,
                        composer,
                        resultFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int rowCount = BatchDetailFragment.DEFAULT_INDEX;
                BatchDetailFragment fragment;
                // Case 3 calls an instance method, so first must hold the BatchDetailFragment that
                // owns CompMeasurement. The other four slots carry its modifier, view model,
                // entity and graph mode.
                fragment = (BatchDetailFragment) first;
                fragment.CompMeasurement(
                        (androidx.compose.ui.Modifier) second,
                        (BatchDetailViewModel) third,
                        (ZenmeVanEntity) fourth,
                        (GraphModes) fifth,
                        composer,
                        resultFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                AddInstrumentScreenKt.InstrumentScreen(
                        (ClickHandler) first,
                        (kotlin.jvm.functions.Function0) fourth,
                        (kotlin.jvm.functions.Function1) second,
                        (kotlin.jvm.functions.Function1) third,
                        (kotlin.jvm.functions.Function0) fifth,
                        composer,
                        resultFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // Case 5 and the default branch pass an extra trailing 0 after the flags, which
                // none of the other callees here take.
                DeviceComposablesKt.DeviceSelectionSheet(
                        (DeviceViewModel) first,
                        (UUID) second,
                        (kotlin.jvm.functions.Function1) third,
                        (kotlin.jvm.functions.Function0) fourth,
                        (kotlin.jvm.functions.Function0) fifth,
                        composer,
                        resultFlags, 0);
                return kotlin.Unit.INSTANCE;
            }
            // Cases 6 and 7 rest on the callees' own restart helpers (the composable called with the lambda's flags).
            case 6: {
                RegisteredDevicesKtKt.RegisteredDevicesScreenContent(
                            (BaseEntity.UiState) first,
                            (androidx.compose.material3.SnackbarHostState) second,
                            (kotlin.jvm.functions.Function1) third,
                            (kotlin.jvm.functions.Function0) fourth,
                            (kotlin.jvm.functions.Function0) fifth,
                            composer,
                            resultFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                RecordingFilterComposablesKtKt.ShowSection(
                            (InstrumentType) first,
                            (kotlin.jvm.functions.Function1) second,
                            (List) third,
                            (DeviceItem) fourth,
                            (kotlin.jvm.functions.Function1) fifth,
                            composer,
                            resultFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                // Case 8 expects, in slot order: a Modifier, a Painter, a String, an Alignment and
                // a ContentScale.
                TextFieldComposablesKt.TextInputField(
                        (androidx.compose.ui.Modifier) first,
                        (androidx.compose.ui.graphics.painter.Painter) second,
                        (String) third,
                        (androidx.compose.ui.Alignment) fourth,
                        (androidx.compose.ui.layout.ContentScale) fifth,
                        composer,
                        resultFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Besides kind 9, this catches every value that no case above matches, such as 10
                // or -1. Any such object must still hold a FeedListState in first, or the cast
                // fails.
                FeedListScreenKt.FeedListScreen(
                        (FeedListState) first,
                        (kotlin.jvm.functions.Function0) fourth,
                        (kotlin.jvm.functions.Function0) fifth,
                        (kotlin.jvm.functions.Function1) second,
                        (androidx.compose.ui.Modifier) third,
                        composer,
                        resultFlags, 0);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
