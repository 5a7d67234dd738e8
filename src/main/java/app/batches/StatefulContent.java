/*
 * Draws the batches list inside a PullToRefreshBox and, while $expanded is true, a dialog on top
 * of it. It watches the view model's projects LiveData as Compose state and remembers a Boolean
 * state that starts false and is passed as the box's refreshing flag. It also remembers a
 * composition-scoped coroutine scope. From the scope, that state and the view model it builds the
 * refresh action, and the box content is a BatchesSlotContent built from the observed projects and
 * the captured callbacks.
 */
package app.batches;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.promotion.ActionLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import app.di.StateActions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.ui.Dialogs;

public final class StatefulContent implements Function2 {
    /**
     * The view model supplies both the projects LiveData and the refresh action's target.
     */
    public final ProjectListViewModel $allRecipes;
    public final Modifier $days;
    /**
     * This state decides whether the dialog is shown on each pass.
     */
    public final MutableState $expanded;
    public final Function0 $onDismissRequest;
    public final boolean $expandedSave;
    public final Function1 $getIncubation;
    public final Function1 $onSelected;

    public StatefulContent(ProjectListViewModel viewmodel, Modifier swipeableState, MutableState mutableState,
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
        // A result of 2 for (changed & 3) means the caller reports no changed inputs; if the
        // composer is also skipping, the whole body is skipped and the previous output is kept.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.ComposerImpl cImpl = (androidx.compose.runtime.ComposerImpl) myComposer0;
            if (cImpl.getSkipping()) {
                cImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ProjectListViewModel colDeclEntryBorder = $allRecipes;
        LiveData sr = colDeclEntryBorder.getProjects();
        // distinctUntilChanged stops repeated equal project values from producing new state; the
        // LiveData's current value, which may be null, is the starting value.
        LiveData fileError = Transformations.distinctUntilChanged(sr);
        State menuExpanded = LiveDataAdapterKt.observeAsState(fileError, fileError.getValue(), myComposer0, 0);
        ((androidx.compose.runtime.ComposerImpl) myComposer0).startReplaceGroup(-1634658845);
        // Remembered at this spot in the composition, the state starts false and is later read as
        // the box's refreshing flag and handed to the refresh action.
        Object mutableType = ((androidx.compose.runtime.ComposerImpl) myComposer0).rememberedValue();
        if (mutableType == Composer.Companion.getEmpty()) {
            mutableType = SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), SnapshotStateKt.structuralEqualityPolicy());
            ((androidx.compose.runtime.ComposerImpl) myComposer0).updateRememberedValue(mutableType);
        }
        MutableState showDropdownState = (MutableState) mutableType;
        ((androidx.compose.runtime.ComposerImpl) myComposer0).endReplaceGroup();
        Object popupState = ((androidx.compose.runtime.ComposerImpl) myComposer0).rememberedValue();
        if (popupState == Composer.Companion.getEmpty()) {
            // CompositionScopedCoroutineScopeCanceller is what gets remembered, so the scope is
            // cancelled when this part of the composition is forgotten.
            CoroutineScope coroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, myComposer0);
            CompositionScopedCoroutineScopeCanceller x = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
            ((androidx.compose.runtime.ComposerImpl) myComposer0).updateRememberedValue(x);
            popupState = x;
        }
        CoroutineScope coroutineScope2 = ((CompositionScopedCoroutineScopeCanceller) popupState).getCoroutineScope();
        boolean z = ((Boolean) showDropdownState.getValue()).booleanValue();
        ((androidx.compose.runtime.ComposerImpl) myComposer0).startReplaceGroup(-1634652894);
        // The non-short-circuit | makes sure both changedInstance calls run on every pass, so the
        // composer records both values even when the first has changed.
        boolean changed = ((androidx.compose.runtime.ComposerImpl) myComposer0).changedInstance(coroutineScope2)
                | ((androidx.compose.runtime.ComposerImpl) myComposer0).changedInstance(colDeclEntryBorder);
        Object mutableType2 = ((androidx.compose.runtime.ComposerImpl) myComposer0).rememberedValue();
        // The action is rebuilt when the coroutine scope or the view model instance changes, or on
        // first composition.
        if (changed || mutableType2 == Composer.Companion.getEmpty()) {
            mutableType2 = new ActionLambda(coroutineScope2, showDropdownState, colDeclEntryBorder, 1);
            ((androidx.compose.runtime.ComposerImpl) myComposer0).updateRememberedValue(mutableType2);
        }
        Function0 menuExpanded2 = (Function0) mutableType2;
        ((androidx.compose.runtime.ComposerImpl) myComposer0).endReplaceGroup();
        Alignment showDropdownState2 = Alignment.Companion.getTopStart();
        ProjectListViewModel importAction = $allRecipes;
        Function1 popupState2 = $getIncubation;
        Function0 coroutineScope3 = $onDismissRequest;
        boolean menuExpanded3 = $expandedSave;
        // The slot gets the observed projects state, the dismiss callback, $expandedSave, the view
        // model and $getIncubation, in that order.
        BatchesSlotContent slot = new BatchesSlotContent(menuExpanded, coroutineScope3, menuExpanded3, importAction, popupState2);
        // The box lambda ignores its BoxScope and its changed value, and invokes the slot with 0.
        Function3 content = (Function3) ComposableLambdaKt.rememberComposableLambda(-1528403258, true, (Function3<BoxScope, Composer, Integer, Unit>) (box, c, slotChanged) -> { slot.invoke(c, 0); return Unit.INSTANCE; }, myComposer0, 54);
        // Its arguments are the refreshing flag, the refresh action, $days as the modifier and
        // top-start alignment for the content.
        PullToRefreshKt.PullToRefreshBox(z, menuExpanded2, $days, null, showDropdownState2, null, content, myComposer0, 1597440, 40);
        MutableState importAction2 = $expanded;
        // The dialog is composed only while $expanded is true, and its remembered dismiss action
        // sits in its own replace group.
        if (((Boolean) importAction2.getValue()).booleanValue()) {
            ((androidx.compose.runtime.ComposerImpl) myComposer0).startReplaceGroup(-1634601013);
            boolean changed4 = ((androidx.compose.runtime.ComposerImpl) myComposer0).changed(importAction2);
            Object mutableType3 = ((androidx.compose.runtime.ComposerImpl) myComposer0).rememberedValue();
            // The dismiss action is rebuilt when the $expanded state object changes, so it always
            // acts on the state that is being read.
            if (changed4 || mutableType3 == Composer.Companion.getEmpty()) {
                mutableType3 = new StateActions(importAction2, 10);
                ((androidx.compose.runtime.ComposerImpl) myComposer0).updateRememberedValue(mutableType3);
            }
            Function0 offsetState = (Function0) mutableType3;
            ((androidx.compose.runtime.ComposerImpl) myComposer0).endReplaceGroup();
            Function1 ensureVisible = $onSelected;
            // The dialog body gets the same $expanded state together with $onSelected.
            Function2 dialogContent = (Function2) ComposableLambdaKt.rememberComposableLambda(2101589210, true, new DialogContent(0, importAction2, ensureVisible), myComposer0, 54);
            Dialogs.show(null, false, offsetState, dialogContent, myComposer0, 3072, 3);
        }
        return Unit.INSTANCE;
    }
}
