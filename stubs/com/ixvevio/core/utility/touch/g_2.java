// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.core.utility.touch;

import com.ixvevio.charting.modifiers.f_2;

/** Passes the touches of a source to a modifier. */
public final class g_2 {
    public final b_2 source;
    public final f_2 modifier;

    public g_2(b_2 source, f_2 modifier) {
        this.source = source;
        this.modifier = modifier;
    }

    public void onTouch(e_2 args) {
        if (modifier instanceof com.ixvevio.charting.modifiers.a_2) ((com.ixvevio.charting.modifiers.a_2) modifier).onTouch(args);
    }
}
