/*
 * Immutable value holding five packed color longs for a context menu: background, text, icon, and
 * the disabled text and icon colors. equals compares each pair through Color.isEqual, hashCode
 * folds them with factor 31 through HashUtils.combine, and toString writes each one as name=value.
 */
package app.ui.contextmenu;

import graphics.Color;

import app.navigation2.HashUtils;

public final class ContextMenuColors {
    /**
     * Colors are kept as raw longs, so equality must go through Color.isEqual and not through the
     * longs alone.
     */
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(
            long backgroundColor,
            long textColor,
            long iconColor,
            long disabledTextColor,
            long disabledIconColor
    ) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof ContextMenuColors)) return false;
        ContextMenuColors that = (ContextMenuColors) other;
        if (!Color.isEqual(this.backgroundColor, that.backgroundColor)) return false;
        if (!Color.isEqual(this.textColor, that.textColor)) return false;
        if (!Color.isEqual(this.iconColor, that.iconColor)) return false;
        if (!Color.isEqual(this.disabledTextColor, that.disabledTextColor)) return false;
        if (!Color.isEqual(this.disabledIconColor, that.disabledIconColor)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashSeed = Color.hashSeed;
        // Starts from backgroundColor's hash times 31, then passes text, icon and disabled text
        // colors to HashUtils.combine with 31, in that order; the disabledIconColor hash is added
        // last without a further multiply.
        int result = HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
        return Long.hashCode(this.disabledIconColor) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // The order matters: each call pairs one color with the label of the field after it, so
        // the last color has no call of its own and is appended below, before the closing
        // parenthesis.
        HashUtils.appendField(this.backgroundColor, ", textColor=", sb);
        HashUtils.appendField(this.textColor, ", iconColor=", sb);
        HashUtils.appendField(this.iconColor, ", disabledTextColor=", sb);
        HashUtils.appendField(this.disabledTextColor, ", disabledIconColor=", sb);
        // The final color goes through Color.format directly.
        return sb.append((Object) Color.format(this.disabledIconColor)).append(')').toString();
    }

}
