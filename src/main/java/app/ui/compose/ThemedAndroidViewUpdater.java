/*
 * Restart lambda for ThemedAndroidViewHost.showThemedAndroidView. It keeps every argument of one
 * call and, when the composer invokes it with a Composer and an Integer, calls that method again
 * with them. The stored changed bits are forwarded with the lowest bit set through
 * RecomposeScopeImplKt.updateChangedFlags. That bit sends the host down its path that keeps the
 * given arguments when defaults are valid.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ThemedAndroidViewUpdater implements Function2 {

    /**
     * Holds the url argument of the host call.
     */
    public final String label;
    public final boolean showProgress;
    public final AppWebViewClient contentState;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Forwarded as showLoadingIndicator.
     */
    public final boolean hasEffect;
    public final int colorRes;
    public final int changedBits;

    public ThemedAndroidViewUpdater(String label, boolean showProgress, AppWebViewClient contentState,
                                    androidx.compose.ui.Modifier modifier, boolean hasEffect, int colorRes, int changedBits) {
        this.label = label;
        this.showProgress = showProgress;
        this.contentState = contentState;
        this.modifier = modifier;
        this.hasEffect = hasEffect;
        this.colorRes = colorRes;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object param) {
        Composer composer2 = (Composer) composer;
        ((Integer) param).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        String label = this.label;
        AppWebViewClient contentState = this.contentState;
        boolean hasEffect = this.hasEffect;
        int colorRes = this.colorRes;
        ThemedAndroidViewHost.showThemedAndroidView(label, showProgress, contentState, modifier,
                hasEffect, colorRes, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
