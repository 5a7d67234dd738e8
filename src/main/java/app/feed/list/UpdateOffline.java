/*
 * Immutable update carrying the offline indicator state, compared and hashed by that flag alone.
 */
package app.feed.list;

import timing.Clock;

public final class UpdateOffline extends FeedUpdate {
    public final boolean isOffline;

    public UpdateOffline(boolean z) {
        this.isOffline = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateOffline)) {
            return false;
        }
        UpdateOffline updateOffline = (UpdateOffline) obj;
        // Two updates with the same flag are equal, so UpdateOffline(false) equals another
        // UpdateOffline(false), in line with hashCode using Boolean.hashCode.
        return this.isOffline == updateOffline.isOffline;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isOffline);
    }

    @Override
    public final String toString() {
        return Clock.describe(new StringBuilder("UpdateOffline(isOffline="), this.isOffline, ")");
    }
}
