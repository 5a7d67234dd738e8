/*
 * Writes constraint-layout anchor links into a parsed CL object. The constructor turns the
 * caller's own anchor index into a side name and keeps the target object. The two apply methods
 * then turn another anchor's index into its side name. They store a four-element array under the
 * caller's name in that target: the other anchor's id as text, its side name and two zero numbers.
 * Indexes outside the known range are logged under the CCL tag and fall back to start or top.
 */
package app.constraint;

import android.util.Log;

import parser.CLArray;
import parser.CLContainer;
import parser.CLNumber;
import parser.CLObject;
import parser.CLString;

public final class AnchorNames {
    public final CLObject anchorRef;
    public final String anchorName;

    /**
     * Mode 1 maps vertical-anchor indexes as -2 start, -1 end, 0 left and 1 right; any other mode
     * maps horizontal ones as 0 top and 1 bottom. For example, new AnchorNames(-1, obj, 1) names
     * the key "end", and new AnchorNames(1, obj, 0) names it "bottom".
     */
    public AnchorNames(int i, CLObject target, int i2) {
        String str;
        switch (i2) {
            case 1:
                this.anchorRef = target;
                if (i == -2) {
                    str = "start";
                } else if (i == -1) {
                    str = "end";
                } else if (i == 0) {
                    str = "left";
                } else if (i != 1) {
                    Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
                    str = "start";
                } else {
                    str = "right";
                }
                this.anchorName = str;
                return;
            default:
                this.anchorRef = target;
                if (i == 0) {
                    str = "top";
                } else if (i != 1) {
                    Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
                    str = "top";
                } else {
                    str = "bottom";
                }
                this.anchorName = str;
                return;
        }
    }

    public static void applyHorizontalAnchor(AnchorNames anchorNames, HorizontalAnchor horizontalAnchor) {
        // Calling getClass on the argument only forces a NullPointerException early when the
        // caller passes null.
        anchorNames.getClass();
        int i = horizontalAnchor.index;
        // Starting from "top" means index 0 needs no branch; an unknown index is logged and keeps
        // "top".
        String str = "top";
        if (i != 0) {
            if (i != 1) {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
            } else {
                str = "bottom";
            }
        }
        // The array order is fixed: other anchor's id text, its side name, then two zero numbers,
        // all stored under this object's anchor name in the target.
        CLContainer container = new CLArray(new char[0]);
        container.add(CLString.from(horizontalAnchor.id.toString()));
        container.add(CLString.from(str));
        container.add(new CLNumber(0.0f));
        container.add(new CLNumber(0.0f));
        anchorNames.anchorRef.put(anchorNames.anchorName, container);
    }

    public static void applyVerticalAnchor(AnchorNames anchorNames, VerticalAnchor verticalAnchor) {
        anchorNames.getClass();
        int i = verticalAnchor.index;
        // Starting from "start" covers index -2 without a branch; the explicit fallback below also
        // yields "start" for unknown indexes after logging.
        String str = "start";
        if (i != -2) {
            if (i == -1) {
                str = "end";
            } else if (i == 0) {
                str = "left";
            } else if (i != 1) {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
                str = "start";
            } else {
                str = "right";
            }
        }
        CLContainer container = new CLArray(new char[0]);
        container.add(CLString.from(verticalAnchor.id.toString()));
        container.add(CLString.from(str));
        container.add(new CLNumber(0.0f));
        container.add(new CLNumber(0.0f));
        anchorNames.anchorRef.put(anchorNames.anchorName, container);
    }
}
