package app.compose;

import app.viewmodel2.ViewModelState;

/**
 * Common base for the screen states here, so they can be passed wherever a ViewModelState is
 * expected.
 */
public abstract class UiState implements ViewModelState {
    /** Whether the state shows loading (read by app.callbacks.ComposeLambda kind 1); the one loading state, LoadingState, holds false. */
    public boolean isLoading() { return false; }
}
