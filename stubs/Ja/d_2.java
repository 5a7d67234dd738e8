// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package Ja;

import android.graphics.Typeface;

/** A font style of axis text. */
public final class d_2 {
    public final Typeface typeface;
    public final float size;
    public final int color;
    public final boolean bold;

    public d_2(Typeface typeface, float size, int color, boolean bold) {
        this.typeface = typeface;
        this.size = size;
        this.color = color;
        this.bold = bold;
    }
}
