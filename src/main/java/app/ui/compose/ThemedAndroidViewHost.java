/*
 * Composable that shows an Android view made by WebViewFactory, applies the url through a
 * MatchingLambda, and draws LoadingIndicator after it when showProgress is true. It compares the
 * arguments with the composer to build a dirty mask and skips the body when nothing relevant
 * changed. It remembers both lambdas so they are rebuilt only when their inputs change. Finally it
 * registers a ThemedAndroidViewUpdater that calls it again with the same arguments.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import com.jalrezo.masterapp.R;

import app.ui2.ProgressComposable;

public abstract class ThemedAndroidViewHost {

    public static final void showThemedAndroidView(final String url, final boolean showProgress,
                                                   final AppWebViewClient contentState,
                                                   androidx.compose.ui.Modifier modifier, final boolean showLoadingIndicator,
                                                   int backgroundColorRes,
                                                   Composer composer, final int changed) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(863436534);
        // Record which parameters changed since the last composition
        if ((changed & 6) == 0) {
            // When the caller left the url's bits empty, the composer compares it: 4 marks it
            // changed, 2 unchanged.
            dirty = (composerImpl.changed(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(showProgress) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(contentState) ? 256 : 128;
        }

        // The modifier is not compared; its bits are set to 3072 outright.
        dirty |= 3072;

        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(showLoadingIndicator) ? 16384 : 8192;
        }

        if ((changed & 196608) == 0) {
            dirty |= 65536;
        }

        if ((dirty & 74899) != 74898 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            // A call with the lowest bit set, as ThemedAndroidViewUpdater sends, keeps the given
            // modifier and color when defaults are valid.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // -458753 equals ~458752, so this clears the bits that hold the 65536 color mark
                // set above.
                dirty &= -458753;
            } else {
                // On this path a missing modifier or color is replaced by these values.
                if (modifier == null) {
                    modifier = androidx.compose.ui.Modifier.Companion;
                }
                if (backgroundColorRes == 0) {
                    backgroundColorRes = R.color.backgroundScreen;
                }
                dirty &= -458753;
            }
            composerImpl.endDefaults();

            composerImpl.startReplaceGroup(590638446);
            // The factory is rebuilt when showLoadingIndicator is marked 16384 (changed), the
            // color resource changed, or contentState is a new instance.
            boolean changedLoading = (dirty & 57344) == 16384 | composerImpl.changed(backgroundColorRes) | composerImpl.changedInstance(contentState);
            Object factory = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (changedLoading || factory == empty) {
                factory = new WebViewFactory(showLoadingIndicator, backgroundColorRes, contentState);
                composerImpl.updateRememberedValue(factory);
            }
            kotlin.jvm.functions.Function1 clickCallback = (kotlin.jvm.functions.Function1) factory;
            composerImpl.endReplaceGroup();

            composerImpl.startReplaceGroup(590655397);
            // Example: a new url stores 4, so (4 & 14) == 4 and a fresh MatchingLambda replaces
            // the remembered one; an unchanged url stores 2 and the old one is reused.
            boolean changedUrl = (dirty & 14) == 4;
            Object update = composerImpl.rememberedValue();
            if (changedUrl || update == empty) {
                update = new MatchingLambda(url, 0);
                composerImpl.updateRememberedValue(update);
            }
            kotlin.jvm.functions.Function1 clickCallback2 = (kotlin.jvm.functions.Function1) update;
            composerImpl.endReplaceGroup();

            // (dirty >> 6) & 112 moves the modifier's 3072 down to 48.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(clickCallback, modifier, clickCallback2, composerImpl, (dirty >> 6) & 112, 0);

            if (showProgress) {
                ProgressComposable.LoadingIndicator(null, composerImpl, 0, 1);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope r = composerImpl.endRestartGroup();
        if (r != null) {
            r.updateScope(new ThemedAndroidViewUpdater(url, showProgress, contentState,
                    modifier, showLoadingIndicator, backgroundColorRes, changed));
        }
    }
}
