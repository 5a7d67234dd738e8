/*
 * A value type naming one horizontal anchor through three fields: the owner id, an index and the
 * owning reference. The index is 0 for top or 1 for bottom, as ConstrainedLayoutReference builds
 * it.
 */
package app.constraint;

import app.navigation2.HashUtils;

public final class HorizontalAnchor {
    public final Object id;
    public final int index;
    public final ConstrainedLayoutReference reference;

    public HorizontalAnchor(Object id, int i, ConstrainedLayoutReference constrainedLayoutReference) {
        this.id = id;
        this.index = i;
        this.reference = constrainedLayoutReference;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalAnchor)) {
            return false;
        }
        HorizontalAnchor horizontalAnchor = (HorizontalAnchor) obj;
        // All three fields must match. The id and the reference are compared with equals, so a
        // null id or reference throws here.
        return this.id.equals(horizontalAnchor.id) && this.index == horizontalAnchor.index && this.reference.equals(horizontalAnchor.reference);
    }

    @Override
    public final int hashCode() {
        // The hash passes the index and the id hash times 31 through HashUtils.mixHash with 31,
        // then adds the reference's hash, so every input comes from a field that equals also
        // compares.
        return this.reference.hashCode() + HashUtils.mixHash(this.index, this.id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "HorizontalAnchor(id=" + this.id + ", index=" + this.index + ", reference=" + this.reference + ")";
    }
}
