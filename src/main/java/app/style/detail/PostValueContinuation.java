/*
 * A coroutine body that posts one fixed string to the settings view model's mutableData LiveData.
 * create makes a fresh copy holding the same view model and string for each start. invoke runs
 * that copy straight away, because the body never suspends.
 */
package app.style.detail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PostValueContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel $fileError;
    public final String $value;

    public PostValueContinuation(SettingsViewModel settingsViewModel, String str, Continuation continuation) {
        super(2, continuation);
        $fileError = settingsViewModel;
        $value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Because every start gets its own instance with the same two captured values, one lambda
        // object can be launched more than once.
        return new PostValueContinuation($fileError, $value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostValueContinuation block = (PostValueContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // What invokeSuspend returns is ignored and Unit is returned instead; this is enough
        // because the body returns Unit without suspending.
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that failure is rethrown here, before
        // anything is posted.
        ResultKt.throwOnFailure(obj);
        SettingsViewModel mutableLiveDataString = $fileError;
        String $this$postInvoke = $value;
        // postValue passes the string to the main thread, so this body can run on any dispatcher;
        // if it is posted several times before the main thread runs, only the last string reaches
        // observers.
        mutableLiveDataString.mutableData.postValue($this$postInvoke);
        return Unit.INSTANCE;
    }
}
