package account;

import androidx.compose.runtime.b0_2;

public final class ChangePasswordAction implements yb.a_2 {
    public final int kind;
    public final yb.k_2 onSubmit;
    public final b0_2 first; public final b0_2 second;
    public ChangePasswordAction(yb.k_2 onSubmit, b0_2 $currentPassword, b0_2 $newPassword, int kind) {
        this.kind = kind;
        this.onSubmit = onSubmit;
        this.first = $currentPassword;
        this.second = $newPassword;
    }
    @Override
    public final Object invoke() {
        // Kind 0 and every other kind do the same work.
        switch (kind) {
            case 0: {
                // Both values are read at click time, not at construction, so the latest text
                // reaches onSubmit in one lb.k_2, current first.
                String currentPassword = (String) first.getValue();
                String newPassword = (String) second.getValue();
                lb.k_2 passwords = new lb.k_2(currentPassword, newPassword);
                onSubmit.invoke(passwords);
                return lb.A_2.a;
            }
            default: {
                String currentPassword = (String) first.getValue();
                String newPassword = (String) second.getValue();
                lb.k_2 passwords = new lb.k_2(currentPassword, newPassword);
                onSubmit.invoke(passwords);
                return lb.A_2.a;
            }
        }
    }
}
