/*
 * Keeps padding, measured size and scroll offsets for a layout node and places child items through
 * a placement policy. placeItem writes the given bounds into one reused PlacementParams and lets
 * the policy fill in the specs, a flag and an offset. It then copies those values onto the item. A
 * node without its own policy borrows its parent's and keeps it.
 */
package app.ui.layout;

import placement.PlacementParams;
import placement.PlacementPolicy;

public abstract class LayoutNode extends LayoutBase {
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public boolean needsLayout = false;
    public int scrollX = 0;
    public int scrollY = 0;
    public final PlacementParams layoutParams = new PlacementParams();
    /**
     * Stays null until placeItem copies the parent's policy into it or a caller sets it; once set,
     * it is not looked up again.
     */
    public PlacementPolicy layoutPass = null;

    @Override
    public final void markChildren() {
        // Visits only the first childCount slots and skips null slots.
        for (int i = 0; i < childCount; i++) {
            LayoutItem layoutItem = children[i];
            if (layoutItem != null) {
                layoutItem.marked = true;
            }
        }
    }

    public abstract void layout(int left, int top, int right, int bottom);

    /**
     * The bounds come in the order left, right, top, bottom, which differs from the left, top,
     * right, bottom order that layout uses.
     */
    public final void placeItem(
            int left,
            int right,
            int top,
            int bottom,
            LayoutItem item
    ) {
        // Take the placement policy from the parent while none is set yet.
        PlacementPolicy policy = this.layoutPass;
        // Runs at most once because both paths end in break; a null parent or a null parent policy
        // leaves layoutPass unset, so the next call tries again.
        while (policy == null) {
            LayoutParent parent = parentLayout;
            if (parent == null) break;
            policy = parent.placementPolicy;
            layoutPass = policy;
            break;
        }
        // Without a policy, the item is left untouched.
        if (policy == null) return;
        // The same params object is reused on every call, so any field the policy does not
        // overwrite keeps its value from the previous placement.
        PlacementParams p = layoutParams;
        p.left = left;
        p.top = top;
        p.right = right;
        p.bottom = bottom;

        policy.place(item, p);

        item.setWidthSpec(p.widthSpec);
        item.setHeightSpec(p.heightSpec);
        item.flag = p.flag;
        item.setOffset(p.offset);
    }
}
