package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.b0_2;

import app.bytes.StringResources;
import app.ui2.ButtonComposable;

import com.jalrezo.masterapp.R;

public final class ChangePasswordButtonAlt implements yb.n_2 {
    public final yb.k_2 onSubmit;
    public final b0_2 first; public final b0_2 second;
    public ChangePasswordButtonAlt(yb.k_2 $onSubmit, b0_2 $currentPassword, b0_2 $newPassword) {
        this.onSubmit = $onSubmit;
        this.first = $currentPassword;
        this.second = $newPassword;
    }
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer p0 = (Composer) $composer;
        // Returns early without drawing the button when the low two bits of the flags equal 2 and
        // x() holds.
        if ((((Number) $changed).intValue() & 3) == 2 && ((ComposerImpl) p0).x()) {
            ((ComposerImpl) p0).K();
            return lb.A_2.a;
        }
        String label = StringResources.stringResource(p0, R.string.change_password_button_title);
        ComposerImpl $this$cache$iv = (ComposerImpl) p0;
        $this$cache$iv.Q(769598502);
        yb.k_2 onSubmit = this.onSubmit;
        // Only onSubmit is compared; a new pair of state holders keeps the old cached action until
        // onSubmit changes or the slot holds l_2.a.
        boolean invalid = $this$cache$iv.f(onSubmit);
        Object it$iv = $this$cache$iv.G();
        if (invalid || it$iv == androidx.compose.runtime.l_2.a) {
            // Built with kind 1, which does the same work as kind 0.
            it$iv = new ChangePasswordAction(onSubmit, this.first, this.second, 1);
            $this$cache$iv.a0(it$iv);
        }
        yb.a_2 onClick = (yb.a_2) it$iv;
        $this$cache$iv.p(false);
        ButtonComposable.button(label, null, false, 0L, onClick, $this$cache$iv, 0, 14);
        return lb.A_2.a;
    }
}
