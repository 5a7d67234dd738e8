package app.profile.avatar;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import image.AvatarImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * The avatar's animated content (promotion/StateLambda kind 1): the picture at the uri it is handed, none while
 * there is none. Written in its plainest form from its caller.
 */
public final class AvatarFallback implements Function4 {
    public static final AvatarFallback INSTANCE = new AvatarFallback();

    @Override
    public final Object invoke(Object scope, Object uri, Object composer, Object changed) {
        Function0 noAction = () -> Unit.INSTANCE;
        AvatarImageKt.AvatarImage((Uri) uri, noAction, null, (Composer) composer, 0, 4);
        return Unit.INSTANCE;
    }
}
