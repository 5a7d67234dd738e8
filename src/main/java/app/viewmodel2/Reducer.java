package app.viewmodel2;

import app.util.ValuePair;

/**
 * Maps the current state and an action to a ValuePair result: the next state and the effect to send
 * (null for none).
 */
public interface Reducer {

    ValuePair reduce(final Object currentState, final Object action);
}
