/*
 * Click action that first sets visibleState to false, then updates valueState according to kind.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {

    public final int kind;

    public final MutableState visibleState;
    public final MutableState valueState;

    public ResetStateAction(MutableState visibleState, MutableState valueState, int kind) {
        this.kind = kind;
        this.visibleState = visibleState;
        this.valueState = valueState;
    }

    @Override
    public Object invoke() {
        // Kind 0 stores true in valueState; kinds 1, 2, 3 and any other value clear it to null.
        switch (kind) {
            case 0:
                visibleState.setValue(false);
                valueState.setValue(true);
                return Unit.INSTANCE;

            case 1:
            case 2:
            case 3:
            default:
                visibleState.setValue(false);
                valueState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
