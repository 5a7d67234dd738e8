package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.u0_2;
import androidx.compose.runtime.v1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigator.FragmentNavigator;

/**
 * Every id runs the same FragmentNavigator.show call with the captured title, callbacks and flags.
 */
public final class DialogComposable implements Function2 {
    public final int id;
    public final InstrumentViewModel title;
    public final v1_2 onDismiss;
    public final b0_2 onConfirm;
    public final b0_2 onCancel;
    public final int flags;

    /**
     * The flags argument comes before the id, which is always the last constructor argument.
     */
    public DialogComposable(InstrumentViewModel title2, v1_2 onDismiss2, b0_2 onConfirm2, b0_2 onCancel2, int flags, int i2) {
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
                    // The lowest bit is set before updateChangedFlags. For example, flags 6
                    // becomes 7, and flags 7 stays 7.
                    int changedFlags = u0_2.updateChangedFlags(this.flags | 1);
                    FragmentNavigator.show(this.title, this.onDismiss, this.onConfirm, this.onCancel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = u0_2.updateChangedFlags(this.flags | 1);
                    FragmentNavigator.show(this.title, this.onDismiss, this.onConfirm, this.onCancel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changedFlags = u0_2.updateChangedFlags(this.flags | 1);
                    FragmentNavigator.show(this.title, this.onDismiss, this.onConfirm, this.onCancel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
