/*
 * Immutable update carrying the first-load indicator state, compared and hashed by that flag
 * alone.
 */
package app.feed.list;

import timing.Clock;

public final class UpdateLoading extends FeedUpdate {
    public final boolean isLoading;

    public UpdateLoading(boolean z) {
        this.isLoading = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateLoading)) {
            return false;
        }
        UpdateLoading updateLoading = (UpdateLoading) obj;
        // Two updates with the same flag are equal, so UpdateLoading(true) equals another
        // UpdateLoading(true), in line with hashCode using Boolean.hashCode.
        return this.isLoading == updateLoading.isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return Clock.describe(new StringBuilder("UpdateLoading(isLoading="), this.isLoading, ")");
    }
}
