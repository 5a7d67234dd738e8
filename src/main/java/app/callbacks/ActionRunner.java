/*
 * Wraps a Kotlin no-argument function so it can be handed on as a Function0 callback and run
 * later. Calling invoke runs the wrapped action once; the kind fixed at construction only decides
 * whether a null action is allowed and whether the caller receives Unit or the action's own
 * result.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionRunner implements Function0 {
    /**
     * Selector for invoke: 0 and 27 accept a null action, 1 to 28 return Unit, and any other value
     * returns the action's own result.
     */
    public final int kind;
    /**
     * Every kind runs this, but only kinds 0 and 27 check it for null first, so for all other
     * kinds it must be non-null or invoke throws NullPointerException.
     */
    public final Function0 action;

    /**
     * The action comes first and the kind second, the reverse of the field order.
     */
    public ActionRunner(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Returned for kinds 0 to 28, so those callers get Unit whatever the action itself
        // returns.
        Unit Action = Unit.INSTANCE;
        Function0 supplier = this.action;
        switch (this.kind) {
            case 0:
                // A null action makes this branch a no-op that still returns Unit.
                if (supplier != null) {
                    supplier.invoke();
                }
                return Action;
            case 1:
                supplier.invoke();
                return Action;
            case 2:
                supplier.invoke();
                return Action;
            case 3:
                supplier.invoke();
                return Action;
            case 4:
                supplier.invoke();
                return Action;
            case 5:
                supplier.invoke();
                return Action;
            case 6:
                supplier.invoke();
                return Action;
            case 7:
                supplier.invoke();
                return Action;
            case 8:
                supplier.invoke();
                return Action;
            case 9:
                supplier.invoke();
                return Action;
            case 10:
                supplier.invoke();
                return Action;
            case 11:
                supplier.invoke();
                return Action;
            case 12:
                supplier.invoke();
                return Action;
            case 13:
                supplier.invoke();
                return Action;
            case 14:
                supplier.invoke();
                return Action;
            case 15:
                supplier.invoke();
                return Action;
            case 16:
                supplier.invoke();
                return Action;
            case 17:
                supplier.invoke();
                return Action;
            case 18:
                supplier.invoke();
                return Action;
            case 19:
                supplier.invoke();
                return Action;
            case 20:
                supplier.invoke();
                return Action;
            case 21:
                supplier.invoke();
                return Action;
            case 22:
                supplier.invoke();
                return Action;
            case 23:
                supplier.invoke();
                return Action;
            case 24:
                supplier.invoke();
                return Action;
            case 25:
                supplier.invoke();
                return Action;
            case 26:
                supplier.invoke();
                return Action;
            case 27:
                if (supplier != null) {
                    supplier.invoke();
                }
                return Action;
            case 28:
                supplier.invoke();
                return Action;
            default:
                // Kinds above 28 and negative kinds return whatever the action returns, which may
                // differ from Unit.
                return supplier.invoke();
        }
    }
}
