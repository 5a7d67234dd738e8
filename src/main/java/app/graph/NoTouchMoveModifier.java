package app.graph;

/**
 * Everything except touch-move handling is inherited unchanged from the base modifier.
 */
public final class NoTouchMoveModifier extends com.ixvevio.charting.modifiers.l_2 {
    // Touch-move gestures are not handled by this modifier.
    @Override
    public final boolean onTouchMove(com.ixvevio.core.utility.touch.e_2 touchEvent) {
        return false;
    }
}
