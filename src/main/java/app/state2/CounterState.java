/*
 * Counter backed by a state holder created from a store seeded with the starting value.
 */
package app.state2;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.i0_2;

public final class CounterState implements Counter {

    public final i0_2 state;

    public CounterState(int initialValue) {
        state = d_2.M(new CounterStore(initialValue), W_2.f);
    }

}
