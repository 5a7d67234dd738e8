// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.core.utility.touch;

import com.ixvevio.charting.modifiers.f_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Touch manager: a groups the modifiers by source, b holds each modifier's listener. */
public class h_2 implements a_2 {
    public final Map<b_2, List<f_2>> a = new HashMap<>();
    public final Map<f_2, g_2> b = new HashMap<>();

    /** Stops passing touches to the modifier. */
    public void a(f_2 modifier) {
        g_2 listener = b.remove(modifier);
        if (listener == null) return;
        List<f_2> group = a.get(listener.source);
        if (group != null) group.remove(modifier);
        if (listener.source instanceof surface.RefractiveIndexMeasure30) {
            List<Object> listeners = ((surface.RefractiveIndexMeasure30) listener.source).touchListeners;
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }
}
