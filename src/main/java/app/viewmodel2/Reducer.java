package app.viewmodel2;

import app.util.ValuePair;

/**
 * Maps the current state and an action to a ValuePair result.
 */
public interface Reducer {

    ValuePair reduce(final ViewState currentState, final ViewAction action);
}
