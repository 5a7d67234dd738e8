/*
 * Resumable state for FragmentNavigator.awaitResult: it keeps a MenuState slot, the last result
 * and a label, and on resume stores the result, sets the label's top bit and calls awaitResult
 * again.
 */
package app.ui.contextmenu;

import app.navigation.FragmentNavigator;

import menu.MenuState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextMenuContinuation extends ContinuationImpl {
    public MenuState state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return FragmentNavigator.awaitResult(null, this);
    }

    public ContextMenuContinuation(Continuation completion) {
        super(completion);
    }
}
