/*
 * Runs two stored callbacks in order, first then second, for every id; an exception from the first
 * stops the second from running.
 */
package app.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0 {
    public final int id;
    public final Function0 first;
    public final Function0 second;

    public SequentialAction(Function0 supplier, Function0 supplier2, int i) {
        this.id = i;
        this.first = supplier;
        this.second = supplier2;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so id changes nothing about order or effect.
        switch (this.id) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
        }
    }
}
