/*
 * Immutable event setting whether the change-email alert shows. SendEventAction sends true for
 * kind 4 and false from its default branch. Equality follows the flag.
 */
package account.state;

import app.text.StringBuilders;

public final class UpdateShowChangeEmailAlert extends AccountEvent {
    public final boolean showAlert;

    public UpdateShowChangeEmailAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowChangeEmailAlert)) {
            return false;
        }
        return this.showAlert == ((UpdateShowChangeEmailAlert) obj).showAlert;
    }

    @Override
    public final int hashCode() {
        // Hashes the flag alone, which is consistent with equals: 1231 for true and 1237 for
        // false.
        return Boolean.hashCode(this.showAlert);
    }

    @Override
    public final String toString() {
        // The prefix, the flag and ")" go to StringBuilders.finish to build the text.
        return StringBuilders.finish(new StringBuilder("UpdateShowChangeEmailAlert(showAlert="), this.showAlert, ")");
    }
}
