/*
 * Immutable event setting whether the delete-account alert shows. SendEventAction sends true for
 * kind 0 and false for kind 6. Equality follows the flag alone.
 */
package account.state;

import app.text.StringBuilders;

public final class UpdateShowDeleteAccountAlert extends AccountEvent {
    public final boolean showAlert;

    public UpdateShowDeleteAccountAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowDeleteAccountAlert)) {
            return false;
        }
        return this.showAlert == ((UpdateShowDeleteAccountAlert) obj).showAlert;
    }

    @Override
    public final int hashCode() {
        // Hashes only the flag, consistent with equals: 1231 for true and 1237 for false.
        return Boolean.hashCode(this.showAlert);
    }

    @Override
    public final String toString() {
        // StringBuilders.finish turns the prefix, the flag and ")" into the final string.
        return StringBuilders.finish(new StringBuilder("UpdateShowDeleteAccountAlert(showAlert="), this.showAlert, ")");
    }
}
