/*
 * One-shot coroutine body that shows a recipe on the add-batch screen. It stores the recipe, which
 * may be null, in the view model's project state and then sets the subtitle state. create copies
 * the view model, recipe and label into a fresh instance for the new completion, invoke runs it at
 * once, and invokeSuspend never suspends.
 */
package addbatch.navigation;

import androidx.compose.runtime.MutableState;

import app.brewing.project.Recipe;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
public final class UpdateStyleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String label;
    public final Recipe style;
    public final AddBatchViewModel viewModel;

    public UpdateStyleCoroutine(AddBatchViewModel addBatchViewModel, Recipe recipe, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addBatchViewModel;
        this.style = recipe;
        this.label = str;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new UpdateStyleCoroutine(this.viewModel, this.style, this.label, completion);
    }

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Requires a CoroutineScope and a Continuation and always returns Unit.
        UpdateStyleCoroutine coroutine = (UpdateStyleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before either state is changed.
        ResultKt.throwOnFailure(obj);
        AddBatchViewModel addBatchViewModel = this.viewModel;
        MutableState projectState = addBatchViewModel.getProjectState();
        Recipe recipe = this.style;
        projectState.setValue(recipe);
        String str = this.label;
        // without an explicit label, fall back to the recipe's style icon
        if (str == null) {
            str = recipe != null ? recipe.getStyleIcon() : null;
        }
        // With label "Lager" the subtitle is "Lager". With a null label and a recipe it is that
        // recipe's getStyleIcon(). With both null the subtitle is set to null.
        addBatchViewModel.getSubtitleState().setValue(str);
        return Unit.INSTANCE;
    }
}
