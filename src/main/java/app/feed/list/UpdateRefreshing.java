/*
 * Immutable update carrying the refresh indicator state, compared and hashed by that flag alone.
 */
package app.feed.list;

import timing.Clock;

public final class UpdateRefreshing extends FeedUpdate {
    public final boolean isRefreshing;

    public UpdateRefreshing(boolean z) {
        this.isRefreshing = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateRefreshing)) {
            return false;
        }
        UpdateRefreshing updateRefreshing = (UpdateRefreshing) obj;
        // Two updates with the same flag are equal, so UpdateRefreshing(true) equals another
        // UpdateRefreshing(true), in line with hashCode using Boolean.hashCode.
        return this.isRefreshing == updateRefreshing.isRefreshing;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRefreshing);
    }

    @Override
    public final String toString() {
        return Clock.describe(new StringBuilder("UpdateRefreshing(isRefreshing="), this.isRefreshing, ")");
    }
}
