/*
 * Immutable event holding the loading flag that LoadingCollector sends for each AuthResult, taken
 * from isLoading. Equality depends on that flag alone.
 */
package account.state;

import app.text.StringBuilders;

public final class UpdateLoading extends AccountEvent {
    public final boolean isLoading;

    public UpdateLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateLoading)) {
            return false;
        }
        return this.isLoading == ((UpdateLoading) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        // Hash follows the flag only: 1231 for true and 1237 for false, as equals needs.
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        // StringBuilders.finish builds the text from the prefix, the flag and ")".
        return StringBuilders.finish(new StringBuilder("UpdateLoading(isLoading="), this.isLoading, ")");
    }
}
