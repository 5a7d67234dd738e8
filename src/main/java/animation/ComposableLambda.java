/*
 * Adapts one click callback into a Compose content lambda, and the id picks which piece of UI to
 * draw. invoke receives the Composer and the changed-flags Integer, and each id either skips or
 * emits one call. Most ids draw an IconButton whose onClick is the stored callback and whose icon
 * comes from a fixed singleton, while ids 1 and 5 hand the callback to a navigation bar or a top
 * bar. Id 4 builds a top app bar that nests a remembered instance of this same class with id 3 as
 * its close action, so both share one callback.
 */
package animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.devices.DeviceComposableSingletons;
import app.devices.DeviceComposablesKt;
import app.feed.list.FeedButtons;
import app.recipe.ui.CloseButtonLambdas;
import app.ui2.NavLambdas;
import app.compose.ComposeJvm;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.jalrezo.masterapp.projects.recordings.composables.RecordingsFilterSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import theme.AppBarColors;

import zalranex.ui.ZalraNexScreenKt;

public final class ComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke; it is final, so one instance always draws the same piece.
     */
    public final int id;
    /**
     * Despite its name, this is passed on as the click or navigation callback and is never invoked
     * in this class.
     */
    public final Function0 content;

    public ComposableLambda(Function0 composable, int i) {
        this.id = i;
        this.content = composable;
    }

    /**
     * The first argument must be a Composer and the second a Number carrying the changed flags, or
     * the casts throw ClassCastException. Each branch returns Unit.INSTANCE whether it skipped or
     * drew.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // every case skips its content when the composer reports nothing changed
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    // Skipping needs both tests: the low two bits of the flags equal 2, and the
                    // composer in skipping mode. The composer is cast to ComposerImpl only when
                    // the first test passes. For flags 6, 6 & 3 is 2, so a skipping composer jumps
                    // to the group end; for flags 3 or 1 the content is drawn regardless.
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Cases 0, 2, 3, 6, 7, 8 and default make the same IconButton call with the
                        // same trailing 196608 and 30. Only the content singleton differs, so keep
                        // these in step when changing one.
                        IconButtonKt.IconButton(this.content, null, false, null, null, ComposableSingletons.buttonContent, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Id 1 draws no button itself; the callback goes to the bottom navigation
                        // bar with a changed value of 0.
                        DeviceComposablesKt.BottomNavigationBar(this.content, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Id 2 takes its icon from the devices singletons rather than this
                        // package's.
                        IconButtonKt.IconButton(this.content, null, false, null, null, DeviceComposableSingletons.buttonContent, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Id 3 is also the close action nested inside id 4's top app bar.
                        IconButtonKt.IconButton(this.content, null, false, null, null, (Function2) RecordingsFilterSingletons.closeIconContent, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The actions slot is a new ComposableLambda with id 3, wrapped by
                        // rememberComposableLambda under a fixed key so the composer keeps one
                        // lambda for this spot across recompositions. The nested close button
                        // reuses this instance's callback. Changing the key would make the
                        // composer treat it as a different lambda. Colors come from AppBarColors
                        // for this composer.
                        ComposeJvm.TopAppBar((Function2) RecordingsFilterSingletons.filterTitleContent,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1118998217, true, new ComposableLambda(this.content, 3), composer, 6),
                                ComposeJvm.windowInsets(0.0f, 0.0f, 0.0f, 0.0f), AppBarColors.INSTANCE.colors(composer, 0), composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Id 5 hands the callback to the screen's top bar composable instead of
                        // drawing a button here.
                        ZalraNexScreenKt.showZalraNexTopBar(this.content, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        IconButtonKt.IconButton(this.content, null, false, null, null, (Function2) zalranex.ui.ComposableSingletons.closeLambda, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        IconButtonKt.IconButton(this.content, null, false, null, null, (Function2) CloseButtonLambdas.closeButtonLambda, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        IconButtonKt.IconButton(this.content, null, false, null, null, (Function2) NavLambdas.BackContent, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            // Any id outside 0 to 8 lands here. An unexpected id draws the feed list's close
            // button instead of failing.
            default:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        IconButtonKt.IconButton(this.content, null, false, null, null, (Function2) FeedButtons.closeButtonItem, composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
