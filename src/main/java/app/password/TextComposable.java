/*
 * Draws a captured string in a style picked by kind. invoke first checks the changed flags and
 * skips the group when the composer allows it. Otherwise it draws through ComposeJvm.Text or
 * StyledTextComponents.ClickableLabel, building any TextStyleConfig or padding Modifier it needs
 * on each call.
 */
package app.password;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui2.TextStyleConfig;

import kotlin.Unit;

import app.ui2.StyledTextComponents;

import androidx.compose.ui.text.TextStyle;

import app.compose.ComposeJvm;


import kotlin.jvm.functions.Function2;

import app.ui2.AppFonts;
import app.ui2.TextSize;
import app.ui2.TextWeight;
import androidx.compose.ui.text.font.FontWeight;
import app.ui2.TextColor;

/**
 * Draws the captured text in one of six fixed styles chosen by kind. Kind 0 uses the placeholder
 * colour, and kind 1 is the dialog title text (17 sp, semi-bold, title font).
 * Kinds 2 and 3 draw a ClickableLabel with a modifier, kind 4 is bold at standard size, and any
 * other value is standard weight at small size.
 */
public final class TextComposable implements Function2 {
    /**
     * Kinds from 0 to 4 have their own branch, and any other value reaches the default style.
     */
    public final int kind;
    /**
     * Passed unchanged as the text of every branch.
     */
    public final String text;

    public TextComposable(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // Draws unless the low two bits of changed are 2 and the composer is skipping; for
                // example, changed 2 while skipping goes to skipToGroupEnd.
                if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Only the colour is set, and null weight and size are left to
                    // TextStyleConfig.
                    TextStyleConfig styleConfig = new TextStyleConfig(null, null, TextColor.placeholder);
                    // provide resolves the config into a TextStyle through the composer, and this
                    // happens on every draw.
                    TextStyle style = styleConfig.provide(composer);
                    // Only text and style are meaningful here; the zero and null arguments are
                    // filled from the trailing default mask.
                    ComposeJvm.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Size, weight and font go directly to Text instead of through a TextStyle, so
                    // the style argument stays null.
                    ComposeJvm.Text(text, null, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(17), null, FontWeight.Companion.getSemiBold(), AppFonts.INSTANCE.getTitle(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130966);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Kinds 2 and 3 build the same padding modifier; they differ only in the
                    // integer passed after the two nulls and in the flag masks.
                    Modifier modifier = ComposeJvm.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 16.0f); // Spacing.base
                    StyledTextComponents.ClickableLabel(text, modifier, null, null, 4, 0, composer, 24624, 44);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    Modifier modifier = ComposeJvm.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 16.0f);
                    // Same modifier as kind 2, but passes 0 where kind 2 passes 4.
                    StyledTextComponents.ClickableLabel(text, modifier, null, null, 0, 0, composer, 48, 60);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Weight and size are set and colour is left null, so the label takes whatever
                    // colour TextStyleConfig defaults to.
                    TextStyleConfig styleConfig = new TextStyleConfig(TextWeight.bold, TextSize.standard, null);
                    // No modifier is given, so this label has none of the padding kinds 2 and 3
                    // add.
                    StyledTextComponents.ClickableLabel(text, null, null, styleConfig, 0, 0, composer, 0, 54);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Same call shape as kind 4, using the standard weight and the small size.
                    TextStyleConfig styleConfig = new TextStyleConfig(TextWeight.standard, TextSize.small, null);
                    StyledTextComponents.ClickableLabel(text, null, null, styleConfig, 0, 0, composer, 0, 54);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
