package app.di;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Closes a dialog shown while its state holds true (the cancel button of app.ui.screens, kind 17).
 */
public final class DismissDialogAction implements Function0 {
    public final MutableState visibleState;
    public final int kind;

    public DismissDialogAction(MutableState visibleState, int kind) {
        this.visibleState = visibleState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        visibleState.setValue(false);
        return Unit.INSTANCE;
    }
}
