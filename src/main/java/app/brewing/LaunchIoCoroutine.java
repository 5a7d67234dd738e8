package app.brewing;

import scope.CoroutineScopeHolder;
import scope.CoroutineLauncher;

import androidx.lifecycle.w0_2;

import app.ui.selection.SelectUnit;

import runtime.Unit;

import functions.Function2;

import runtime.ResultKt;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import coroutines.ContinuationImpl;

/**
 * A coroutine body that starts the unit save on the view model's scope.
 */
public final class LaunchIoCoroutine extends ContinuationImpl implements Function2 {
    public final UnitSelectorViewModel viewModel;
    public final SelectUnit selectUnit;

    public LaunchIoCoroutine(UnitSelectorViewModel unitSelectorViewModel, SelectUnit selectUnit, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = unitSelectorViewModel;
        this.selectUnit = selectUnit;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new LaunchIoCoroutine(this.viewModel, this.selectUnit, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh copy from create, with its own continuation. Its result
        // is dropped and Unit is returned.
        LaunchIoCoroutine launchIoCoroutine = (LaunchIoCoroutine) create((CoroutineScopeHolder) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        launchIoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here before any launch.
        ResultKt.throwOnFailure(obj);
        UnitSelectorViewModel unitSelectorViewModel = this.viewModel;
        // The save runs on the getIo() dispatcher as a separate launch. This body does not wait
        // for it and finishes at once.
        CoroutineLauncher.launch(w0_2.k(unitSelectorViewModel), unitSelectorViewModel.getIo(), null, new UnitSaver(this.selectUnit.unit, unitSelectorViewModel, null), 2);
        return Unit.INSTANCE;
    }
}
