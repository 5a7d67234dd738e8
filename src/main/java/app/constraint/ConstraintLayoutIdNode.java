/*
 * A parent-data node that carries a constrained layout reference and a callback; createState wraps
 * both in a new ConstraintLayoutIdState. Equality and hash depend only on the callback, compared
 * by identity. Two nodes with different references but the same callback instance therefore count
 * as equal.
 */
package app.constraint;

import app.bytes.PackageUtils;

import layout.ParentDataProvider;

import kotlin.jvm.functions.Function1;

public final class ConstraintLayoutIdNode extends PackageUtils implements ParentDataProvider {
    public final Function1 layoutKey;
    public final ConstrainedLayoutReference layoutRef;

    public ConstraintLayoutIdNode(ConstrainedLayoutReference constrainedLayoutReference, Function1 callback) {
        super(0);
        this.layoutRef = constrainedLayoutReference;
        this.layoutKey = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        ConstraintLayoutIdNode constraintLayoutIdNode;
        if (obj instanceof ConstraintLayoutIdNode) {
            constraintLayoutIdNode = (ConstraintLayoutIdNode) obj;
        } else {
            constraintLayoutIdNode = null;
        }
        // A non-node argument yields a null key here, so it compares equal only when this node's
        // own key is also null.
        if ((constraintLayoutIdNode != null ? constraintLayoutIdNode.layoutKey : null) != this.layoutKey) {
            return false;
        }
        return true;
    }

    @Override
    public final Object createState() {
        return new ConstraintLayoutIdState(this.layoutRef, this.layoutKey);
    }

    @Override
    public final int hashCode() {
        // This matches equals, which also looks only at the callback; a null callback would throw
        // here.
        return this.layoutKey.hashCode();
    }
}
