/*
 * Draws a toggle control for a boolean state, either an IconButton whose content is a remembered
 * PasswordVisibilityIcon lambda or a ToggleButton. invoke first reads the changed flags and skips
 * the group when Compose allows it, otherwise it builds the chosen control with the captured
 * onClick and toggled values.
 */
package app.password;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import androidx.compose.material3.IconButtonKt;

import feeddetail.ToggleButtons;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable view slot that forwards to a target UI component with captured args.
 */
public final class ContentComposable implements Function2 {
    /**
     * Kind 0 wraps a PasswordVisibilityIcon as content, kind 1 calls ToggleButton directly, and
     * any other value wraps the same eye icon (ToggleIcon). In each case toggled is handed to the chosen component.
     */
    public final int kind;
    /**
     * Captured at construction, so each state change that should show needs a new instance.
     */
    public final boolean toggled;
    /**
     * Given unchanged as the click handler to IconButton or ToggleButton.
     */
    public final Function0 onClick;

    public ContentComposable(Function0 onClick, boolean toggled, int kind) {
        this.kind = kind;
        this.toggled = toggled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // Skips only when the low two bits of changed equal 2 and the composer is
                // skipping; for example, changed 2 while skipping skips, and changed 3 redraws.
                if ((((Number) changedObj).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The fixed key identifies this call site to rememberComposableLambda; the
                    // default branch uses a different key.
                    Function2 content = (Function2) ComposableLambdaKt.rememberComposableLambda(-924713188, true, new PasswordVisibilityIcon(toggled), composer, 6);
                    // Only onClick and content are supplied; the null and false arguments are left
                    // for IconButton to fill from the trailing mask.
                    IconButtonKt.IconButton(onClick, null, false, null, null, content, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    Function0 clickAction = onClick;
                    boolean toggledValue = toggled;
                    // ToggleButton gets toggled and onClick directly with changed flags 0, with no
                    // wrapping lambda.
                    ToggleButtons.ToggleButton(toggledValue, clickAction, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Same icon and button as kind 0, under its own remember key.
                    Function2 content = (Function2) ComposableLambdaKt.rememberComposableLambda(-810203791, true, new PasswordVisibilityIcon(toggled), composer, 6);
                    IconButtonKt.IconButton(onClick, null, false, null, null, content, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 1, so this constructor always yields the ToggleButton branch.
     */
    public ContentComposable(boolean toggled, Function0 onClick) {
        this.kind = 1;
        this.toggled = toggled;
        this.onClick = onClick;
    }
}
