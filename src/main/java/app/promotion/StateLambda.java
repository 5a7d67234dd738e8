/*
 * Composable content lambda that renders from one MutableState in four ways chosen by kind: a run
 * of device check items, or an animated transition keyed on the avatar URI, the rename name or the
 * password screen's e-mail. Each branch first checks whether it may skip, then reads the state's
 * current value. Because that read happens during composition, a change to the state makes this
 * content compose again.
 */
package app.promotion;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.profile.avatar.AvatarFallback;
import app.profile.avatar.ScreenState;

import app.rename.RenameContent;
import app.rename.RenameViewState;

import app.resetpassword.ui.ResetPasswordContent;
import app.resetpassword.ui.PasswordScreenState;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 reads state as a list of numbers, kind 1 as ScreenState, kind 2 as RenameViewState, and any
 * other kind as the password screen's state (its e-mail is the title).
 */
public final class StateLambda implements Function2 {
    /**
     * Selects the branch: 0, 1 and 2 are fixed, and every other value takes the password branch.
     */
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
                    // Skips only when the low two bits of the incoming flags equal 2 and the
                    // composer allows skipping; for example, flags 6 give 6 & 3 = 2 and may skip,
                    // while flags 3 give 3 and always compose.
                    if ((changed & 3) == 2 && ((ComposerImpl) p).getSkipping()) {
                        ((ComposerImpl) p).skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    String title2 = ((PasswordScreenState) this.state.getValue()).getEmail();
                    // The transition is keyed on the e-mail string, so content animates when it
                    // changes; the inner content lambda is remembered through the composer and
                    // gets the same state.
                    AnimatedContentKt.AnimatedContent(title2, null, null, null, null, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(1216663627, true, new ResetPasswordContent(this.state), (Composer) p, 6), (Composer) p, 1572864, 62);
                    return Unit.INSTANCE;
                } else {
                    changed = ((Number) p2).intValue();
                    if ((changed & 3) == 2 && ((ComposerImpl) p).getSkipping()) {
                        ((ComposerImpl) p).skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    String name = ((RenameViewState) this.state.getValue()).getName();
                    // Same structure as the password branch, keyed on the rename name and using
                    // RenameContent.
                    AnimatedContentKt.AnimatedContent(name, null, null, null, null, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(-1942781462, true, new RenameContent(this.state), (Composer) p, 6), (Composer) p, 1572864, 62);
                    return Unit.INSTANCE;
                }
            } else {
                changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) p).getSkipping()) {
                    ((ComposerImpl) p).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The avatar URI keys the transition, and AvatarFallback supplies the content
                // directly, without a remembered lambda.
                android.net.Uri title = ((ScreenState) this.state.getValue()).getAvatarUri();
                AnimatedContentKt.AnimatedContent(title, null, null, null, null, null, AvatarFallback.INSTANCE, (Composer) p, 1572864, 62);
                return Unit.INSTANCE;
            }
        } else {
            changed = ((Number) p2).intValue();
            if ((changed & 3) == 2 && ((ComposerImpl) p).getSkipping()) {
                ((ComposerImpl) p).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // The value is cast to a list of numbers; an empty list composes nothing, and each
            // entry is passed as an int with flags 0.
            for (Number r : (List<Number>) this.state.getValue()) {
                int item = r.intValue();
                AppsPromotionKt.DeviceCheckItem(item, (Composer) p, 0);
            }
            return Unit.INSTANCE;
        }
    }
}
