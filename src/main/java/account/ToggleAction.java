package account;

import P2.Q;

import androidx.compose.runtime.b0_2;

import numberparse.NumberParser;

public final class ToggleAction implements yb.a_2 {
    public final int kind;
    public final boolean flag;
    public final Object state; public final lb.e_2 callback;
    public ToggleAction(b0_2 passwordInput, yb.k_2 onConfirm, boolean hasText) { this.kind = 0; this.callback = onConfirm; this.state = passwordInput; this.flag = hasText; }
    public ToggleAction(boolean flag, yb.a_2 onConfirm, Object state, int kind) { this.kind = kind; this.flag = flag; this.callback = onConfirm; this.state = state; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String password = (String) ((b0_2) state).getValue();
                // Kind 0 forwards the value only when flag is set and NumberParser accepts it;
                // otherwise the callback receives null.
                String nextValue = flag && NumberParser.isValid(password) ? password : null;
                ((yb.k_2) callback).invoke(nextValue);
                return lb.A_2.a;
            case 1:
                // Kind 1 sets the state to true when flag is set and calls back otherwise; the
                // default kind does the reverse.
                if (flag) {
                    ((b0_2) state).setValue(Boolean.valueOf(true));
                } else {
                    ((yb.a_2) callback).invoke();
                }
                return lb.A_2.a;
            default:
                if (flag) {
                    ((yb.a_2) callback).invoke();
                } else {
                    ((Q) state).u();
                }
                return lb.A_2.a;
        }
    }
}
