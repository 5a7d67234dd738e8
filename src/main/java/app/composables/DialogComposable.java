/*
 * Carries a dialog's title model, dismiss state, confirm and cancel states and changed flags, so
 * the dialog call can be replayed later with only a Composer supplied.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



/**
 * Every id runs the same DialogsKt.show call with the captured title, callbacks and flags.
 */
public final class DialogComposable implements Function2 {
    /**
     * Picks the switch branch, but ids 0, 1 and all others reach identical code, so its value has
     * no effect on the output.
     */
    public final int id;
    public final InstrumentViewModel title;
    public final State onDismiss;
    public final MutableState onConfirm;
    public final MutableState onCancel;
    public final int flags;

    /**
     * Argument order differs from field order: id comes last here but is stored first, so callers
     * pass flags before id.
     */
    public DialogComposable(InstrumentViewModel title2, State onDismiss2, MutableState onConfirm2, MutableState onCancel2, int flags, int i2) {
        this.id = i2;
        this.title = title2;
        this.onDismiss = onDismiss2;
        this.onConfirm = onConfirm2;
        this.onCancel = onCancel2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Setting bit 0 means stored flags 4 become 5 before updateChangedFlags sees
                    // them. The second invoke argument is ignored.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    DialogsKt.show(this.title, this.onDismiss, this.onConfirm, this.onCancel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    DialogsKt.show(this.title, this.onDismiss, this.onConfirm, this.onCancel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    DialogsKt.show(this.title, this.onDismiss, this.onConfirm, this.onCancel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
