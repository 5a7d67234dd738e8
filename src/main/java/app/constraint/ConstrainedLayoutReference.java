/*
 * A layout reference that keeps its id and builds its four anchors up front, each pointing back to
 * this reference. Start (-2) and end (-1) are vertical anchors, and top (0) and bottom (1) are
 * horizontal ones, matching the indexes that AnchorNames maps to side names.
 */
package app.constraint;

public final class ConstrainedLayoutReference extends LayoutReference {
    public final HorizontalAnchor bottomAnchor;
    public final VerticalAnchor endAnchor;
    public final VerticalAnchor startAnchor;
    public final HorizontalAnchor topAnchor;
    public final Object value;

    public ConstrainedLayoutReference(Object id) {
        super(id);
        this.value = id;
        this.startAnchor = new VerticalAnchor(id, -2, this);
        this.topAnchor = new HorizontalAnchor(id, 0, this);
        this.endAnchor = new VerticalAnchor(id, -1, this);
        this.bottomAnchor = new HorizontalAnchor(id, 1, this);
    }

    @Override
    public final Object getId() {
        return this.value;
    }
}
