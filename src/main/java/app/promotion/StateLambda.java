package app.promotion;

import C0.h_2;

import app.profile.avatar.AvatarFallback;
import app.profile.avatar.ScreenState;

import app.rename.RenameContent;
import app.rename.RenameState;

import app.resetpassword.ui.ResetPasswordContent;
import app.resetpassword.ui.ResetPasswordState;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.datastore.preferences.protobuf.n0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 reads state as a list of numbers, kind 1 as ScreenState, kind 2 as RenameState, and any
 * other kind as ResetPasswordState.
 */
public final class StateLambda implements Function2 {
    public final int kind;
    public final MutableState state;
    public StateLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        int changed;
        // each branch skips its content when the composer allows skipping
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    changed = ((Number) p2).intValue();
                    // Only the low two bits count, and skipping needs them to equal exactly 2.
                    if ((changed & 3) == 2 && ((ComposerImpl) p).getSkipping()) {
                        ((ComposerImpl) p).skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    String title2 = ((ResetPasswordState) this.state.getValue()).title;
                    // State is read during composition, so a new value recomposes this content.
                    n0_2.c(title2, null, null, null, null, null, h_2.b(1216663627, new ResetPasswordContent(this.state), (Composer) p), (Composer) p, 1572864, 62);
                    return Unit.INSTANCE;
                } else {
                    changed = ((Number) p2).intValue();
                    if ((changed & 3) == 2 && ((ComposerImpl) p).getSkipping()) {
                        ((ComposerImpl) p).skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    String name = ((RenameState) this.state.getValue()).name;
                    n0_2.c(name, null, null, null, null, null, h_2.b(-1942781462, new RenameContent(this.state), (Composer) p), (Composer) p, 1572864, 62);
                    return Unit.INSTANCE;
                }
            } else {
                changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) p).getSkipping()) {
                    ((ComposerImpl) p).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                String title = ((ScreenState) this.state.getValue()).avatarUrl;
                n0_2.c(title, null, null, null, null, null, AvatarFallback.INSTANCE, (Composer) p, 1572864, 62);
                return Unit.INSTANCE;
            }
        } else {
            changed = ((Number) p2).intValue();
            if ((changed & 3) == 2 && ((ComposerImpl) p).getSkipping()) {
                ((ComposerImpl) p).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // One item per list entry, each with flags 0; an empty list draws nothing, and a
            // non-Number entry fails the cast.
            for (Number r : (List<Number>) this.state.getValue()) {
                int item = r.intValue();
                AppsPromotionKt.DeviceCheckItem(item, (Composer) p, 0);
            }
            return Unit.INSTANCE;
        }
    }
}
