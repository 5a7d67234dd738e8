package app.batches;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.x;
import androidx.lifecycle.LiveData;

import app.actions.RefreshAction;
import app.composable.ComposableBlock;
import app.composable.ComposableBlocks;
import app.coroutines.launch.LaunchScope;
import app.di.StateActions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.layout.AlignmentValue;
import app.layout.Alignments;
import androidx.compose.ui.Modifier;
import app.refresh.PullRefresh;
import app.ui.Dialogs;
import app.util.Injector;

/**
 * Body of the batches screen: a pull-to-refresh box around the list, plus a dialog shown while
 * $expanded is true.
 */
public final class StatefulContent implements Function2 {
    public final AvatarViewModel $allRecipes;
    public final Modifier $days;
    public final MutableState $expanded;
    public final Function0 $onDismissRequest;
    public final boolean $expandedSave;
    public final Function1 $getIncubation;
    public final Function1 $onSelected;

    public StatefulContent(AvatarViewModel viewmodel, Modifier swipeableState, MutableState mutableState,
                           Function0 onDismissRequest, boolean expandedSave, Function1 getIncubation,
                           Function1 onSelected) {
        $allRecipes = viewmodel;
        $days = swipeableState;
        $expanded = mutableState;
        $onDismissRequest = onDismissRequest;
        $expandedSave = expandedSave;
        $getIncubation = getIncubation;
        $onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object any, Object obj2) {
        androidx.compose.runtime.Composer myComposer0 = (androidx.compose.runtime.Composer) any;
        // When the low two bits are 2 and x() returns true, K() runs and nothing below is emitted.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.ComposerImpl cImpl = (androidx.compose.runtime.ComposerImpl) myComposer0;
            if (cImpl.getSkipping()) {
                cImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        AvatarViewModel colDeclEntryBorder = $allRecipes;
        LiveData sr = colDeclEntryBorder.uiState;
        LiveData fileError = w0_2.g(sr);
        // The observed state starts from the current value of the flow, so the first frame does
        // not wait for an emission.
        MutableState menuExpanded = Injector.observe(fileError, fileError.getValue(), myComposer0, 0);
        ((androidx.compose.runtime.ComposerImpl) myComposer0).startReplaceGroup(-1634658845);
        Object mutableType = ((androidx.compose.runtime.ComposerImpl) myComposer0).rememberedValue();
        // The flag starts false. It is kept in the composer slot, so it survives recomposition and
        // is not reset.
        if (mutableType == Composer.Companion.getEmpty()) {
            mutableType = androidx.compose.runtime.d_2.M(Boolean.valueOf(false), W_2.f);
            ((androidx.compose.runtime.ComposerImpl) myComposer0).updateRememberedValue(mutableType);
        }
        MutableState showDropdownState = (MutableState) mutableType;
        ((androidx.compose.runtime.ComposerImpl) myComposer0).endReplaceGroup();
        Object popupState = ((androidx.compose.runtime.ComposerImpl) myComposer0).rememberedValue();
        // The scope is created only once. Later passes reuse the one stored in x.
        if (popupState == Composer.Companion.getEmpty()) {
            LaunchScope coroutineScope = androidx.compose.runtime.d_2.A(myComposer0);
            x x = new x(coroutineScope);
            ((androidx.compose.runtime.ComposerImpl) myComposer0).updateRememberedValue(x);
            popupState = x;
        }
        LaunchScope coroutineScope2 = ((x) popupState).a;
        boolean z = ((Boolean) showDropdownState.getValue()).booleanValue();
        ((androidx.compose.runtime.ComposerImpl) myComposer0).startReplaceGroup(-1634652894);
        // The refresh action is rebuilt if the scope or the view model changes. Otherwise it would
        // keep an outdated reference.
        boolean changed = ((androidx.compose.runtime.ComposerImpl) myComposer0).h(coroutineScope2)
                | ((androidx.compose.runtime.ComposerImpl) myComposer0).h(colDeclEntryBorder);
        Object mutableType2 = ((androidx.compose.runtime.ComposerImpl) myComposer0).rememberedValue();
        if (changed || mutableType2 == Composer.Companion.getEmpty()) {
            mutableType2 = new RefreshAction(coroutineScope2, showDropdownState, colDeclEntryBorder, 1);
            ((androidx.compose.runtime.ComposerImpl) myComposer0).updateRememberedValue(mutableType2);
        }
        Function0 menuExpanded2 = (Function0) mutableType2;
        ((androidx.compose.runtime.ComposerImpl) myComposer0).endReplaceGroup();
        AlignmentValue showDropdownState2 = Alignments.boxAlignment;
        AvatarViewModel importAction = $allRecipes;
        Function1 popupState2 = $getIncubation;
        Function0 coroutineScope3 = $onDismissRequest;
        boolean menuExpanded3 = $expandedSave;
        // Each Q call here is paired with the p(false) after its block. Keep the pairs matched
        // when adding cached values.
        ComposableBlock content = ComposableBlocks.remember(-1528403258, new RefreshContent(menuExpanded, coroutineScope3, menuExpanded3, importAction, popupState2), myComposer0);
        // z is the flag the refresh action works with. The box shows it as the refreshing state.
        PullRefresh.box(z, menuExpanded2, $days, null, showDropdownState2, null, content, myComposer0, 1597440, 40);
        MutableState importAction2 = $expanded;
        // The dialog exists only while $expanded is true. Setting it false removes the dialog on
        // the next pass.
        if (((Boolean) importAction2.getValue()).booleanValue()) {
            ((androidx.compose.runtime.ComposerImpl) myComposer0).startReplaceGroup(-1634601013);
            // StateActions is rebuilt only when importAction2 changes or nothing is stored yet.
            boolean changed4 = ((androidx.compose.runtime.ComposerImpl) myComposer0).f(importAction2);
            Object mutableType3 = ((androidx.compose.runtime.ComposerImpl) myComposer0).rememberedValue();
            if (changed4 || mutableType3 == Composer.Companion.getEmpty()) {
                mutableType3 = new StateActions(importAction2, 10);
                ((androidx.compose.runtime.ComposerImpl) myComposer0).updateRememberedValue(mutableType3);
            }
            Function0 offsetState = (Function0) mutableType3;
            ((androidx.compose.runtime.ComposerImpl) myComposer0).endReplaceGroup();
            Function1 ensureVisible = $onSelected;
            ComposableBlock dialogContent = ComposableBlocks.remember(2101589210, new DialogContent(0, importAction2, ensureVisible), myComposer0);
            Dialogs.show(null, false, offsetState, dialogContent, myComposer0, 3072, 3);
        }
        return Unit.INSTANCE;
    }
}
