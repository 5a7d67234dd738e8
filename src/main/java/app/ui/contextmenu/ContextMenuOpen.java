/*
 * The open state of a context menu, carrying the packed offset where it opened; the constructor
 * rejects an unspecified offset, and equality, hash and text form all depend only on that offset.
 */
package app.ui.contextmenu;

import geometry.OffsetUtils;

import timestamp.Offset;

public final class ContextMenuOpen extends ContextMenuState {
    public final long offset;

    public ContextMenuOpen(long offset) {
        this.offset = offset;
        // The field is assigned before this check, but a failing check throws, so no open state
        // with an unspecified offset leaves the constructor.
        if (!Offset.isSpecified(offset)) {
            throw new IllegalStateException("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContextMenuOpen)) {
            return false;
        } else {
            long thisOffset = this.offset;
            long otherOffset = ((ContextMenuOpen) other).offset;
            // Compared through OffsetUtils.isEqual, while hashCode uses the raw long.
            return OffsetUtils.isEqual(thisOffset, otherOffset);
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.offset);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Open(offset=");
        sb.append(OffsetUtils.format(this.offset));
        sb.append(')');
        return sb.toString();
    }
}
