/*
 * Holds one Kotlin no-argument callback, stored as given in action.
 */
package animation;

import kotlin.jvm.functions.Function0;

public final class ClickHandler {
    public final Function0 action;

    public ClickHandler(Function0 function) {
        this.action = function;
    }
}
