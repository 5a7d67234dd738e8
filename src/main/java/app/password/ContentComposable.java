package app.password;

import C0.h_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import r0.r1_2;

import feeddetail.ToggleButtons;
import feeddetail.ToggleIcon;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable view slot that forwards to a target UI component with captured args.
 */
public final class ContentComposable implements Function2 {
    /**
     * Kind 0 wraps a PasswordVisibilityIcon as content, kind 1 calls ToggleButton directly, and
     * any other value wraps a ToggleIcon. In each case toggled is handed to the chosen component.
     */
    public final int kind;
    public final boolean toggled;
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
                if ((((Number) changedObj).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The icon lambda is built from the toggled value captured in this instance.
                    C0.c_2 content = h_2.b(-924713188,  new PasswordVisibilityIcon(toggled), composer);
                    r1_2.a(onClick, null, false, null, content, composer, 196608, 30);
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
                    ToggleButtons.ToggleButton(toggledValue, clickAction, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    C0.c_2 content = h_2.b(-810203791, new ToggleIcon(toggled), composer);
                    r1_2.a(onClick, null, false, null, content, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always kind 1, the branch that uses no content wrapper and passes toggled and onClick
     * straight to ToggleButton.
     */
    public ContentComposable(boolean toggled, Function0 onClick) {
        this.kind = 1;
        this.toggled = toggled;
        this.onClick = onClick;
    }
}
