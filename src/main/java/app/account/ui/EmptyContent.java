package app.account.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

/**
 * This draws nothing. Its only work is calling K() when the low two bits equal 2 and x() returns
 * true.
 */
public final class EmptyContent implements Function2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
