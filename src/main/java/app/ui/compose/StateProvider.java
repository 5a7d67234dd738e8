/*
 * Exposes a single getter that returns a BaseViewModelFragment as state.
 */
package app.ui.compose;

public interface StateProvider {
    BaseViewModelFragment getState();
}
