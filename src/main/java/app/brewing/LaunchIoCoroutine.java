/*
 * Coroutine body that starts a separate job on the view model's scope, using the view model's IO
 * dispatcher, and that job saves the selected unit through a UnitSaver. The body returns as soon
 * as the job is launched and does not wait for the save.
 */
package app.brewing;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;


import app.ui.selection.SelectUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
public final class LaunchIoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UnitSelectorViewModel viewModel;
    public final SelectUnit selectUnit;

    /**
     * Arity 2 matches the (scope, continuation) shape of invoke. Both captured values are copied
     * into every fresh instance that create makes.
     */
    public LaunchIoCoroutine(UnitSelectorViewModel unitSelectorViewModel, SelectUnit selectUnit, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = unitSelectorViewModel;
        this.selectUnit = selectUnit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LaunchIoCoroutine(this.viewModel, this.selectUnit, continuation2);
    }

    /**
     * Builds a new instance for this call and runs its body at once with Unit. The body never
     * suspends, so Unit is always the result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchIoCoroutine launchIoCoroutine = (LaunchIoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchIoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UnitSelectorViewModel unitSelectorViewModel = this.viewModel;
        // getUnit() is read inside the launched job, so the unit saved is the one held when that
        // job runs, not when this body ran.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(unitSelectorViewModel), unitSelectorViewModel.getIo(), CoroutineStart.DEFAULT, (scope, continuation) -> new UnitSaver(this.selectUnit.getUnit(), unitSelectorViewModel).save(continuation));
        return Unit.INSTANCE;
    }
}
