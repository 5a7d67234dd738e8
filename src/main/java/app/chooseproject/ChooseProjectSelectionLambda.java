/*
 * Coroutine body that copies the measure type from the chooser's arguments into the view model's
 * measure type filter. It completes in one step without suspending.
 */
package app.chooseproject;

import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
public final class ChooseProjectSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChooseProjectFragment fragment;

    public ChooseProjectSelectionLambda(ChooseProjectFragment chooseProjectFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = chooseProjectFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChooseProjectSelectionLambda(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invocation builds a fresh copy through create, ignoring the scope argument, and
        // runs it with Unit as the starting result.
        return ((ChooseProjectSelectionLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // postValue may be called from any thread and applies the value on the main thread later,
        // so observers see the new filter after this returns.
        fragment.getViewModel().getMeasureTypeFilter().postValue(fragment.getArgs().getMeasureType());
        return Unit.INSTANCE;
    }
}
