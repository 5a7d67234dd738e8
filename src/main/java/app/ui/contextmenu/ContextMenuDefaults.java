/*
 * Static sizing, shape, color and text constants for a context menu; plain numbers are set inline,
 * and the static block fills in the values that need calls.
 */
package app.ui.contextmenu;

import ui.Shape;

import ui.ShapeDefaults;

import dimensions.AbvReading;

import text.TextAlignment;

public abstract class ContextMenuDefaults {
    public static final float iconSpacing = (float)12;
    public static final float iconSize = (float)8;
    public static final long textPadding;
    public static final long disabledTextPadding;
    public static final float menuWidth = (float)112;
    public static final float dividerHeight = (float)3;
    public static final long shadowColor;
    public static final Shape shape;
    public static final int elevation = 5;
    public static final float menuMaxHeight = (float)280;
    public static final float itemMinHeight = (float)48;
    public static final float itemPadding = (float)4;
    public static final TextAlignment textStyleRef;

    static {
        shape = ShapeDefaults.small;
        // textPadding and disabledTextPadding hold AbvReading.sp results for 14 and 20, stored as
        // longs rather than plain numbers.
        textPadding = AbvReading.sp(14);
        textStyleRef = TextAlignment.Default;
        disabledTextPadding = AbvReading.sp(20);
        // shadowColor is the long constant passed through AbvReading.withAlpha with 0.1F.
        shadowColor = AbvReading.withAlpha(4294967296L, 0.1F);
    }
}
