package account;

import androidx.compose.runtime.b0_2;

import app.account.ui.AuthOptionsKt;

public final class ResetDialogAction implements yb.a_2 {
    public final int kind;
    public final b0_2 state;
    public final yb.a_2 callback;
    public ResetDialogAction(yb.a_2 onReset, b0_2 $expanded$delegate, int kind) { this.kind = kind; this.callback = onReset; this.state = $expanded$delegate; }
    /**
     * The two-argument constructor always uses kind 4, which the default branch handles.
     */
    public ResetDialogAction(b0_2 first, yb.a_2 second) { this.kind = 4; this.state = first; this.callback = second; }
    @Override
    public final Object invoke() {
        // Every kind clears the expanded state before running the callback, so the callback
        // already sees it false.
        switch (kind) {
            case 0:
                ((b0_2) state).setValue(Boolean.valueOf(false));
                callback.invoke();
                return lb.A_2.a;
            case 1:
                // Kinds 1 to 3 go through AuthOptionsKt.setExpanded; kind 0 and the default write
                // false to the state directly.
                AuthOptionsKt.setExpanded(state, false);
                callback.invoke();
                return lb.A_2.a;
            case 2:
                AuthOptionsKt.setExpanded(state, false);
                callback.invoke();
                return lb.A_2.a;
            case 3:
                AuthOptionsKt.setExpanded(state, false);
                callback.invoke();
                return lb.A_2.a;
            default:
                ((b0_2) state).setValue(Boolean.valueOf(false));
                callback.invoke();
                return lb.A_2.a;
        }
    }
}
