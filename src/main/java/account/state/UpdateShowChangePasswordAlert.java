/*
 * Immutable event setting whether the change-password alert shows. SendEventAction sends true for
 * kind 5 and false for kind 1. Two instances match when their flags match.
 */
package account.state;

import app.text.StringBuilders;

public final class UpdateShowChangePasswordAlert extends AccountEvent {
    public final boolean showAlert;

    public UpdateShowChangePasswordAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowChangePasswordAlert)) {
            return false;
        }
        return this.showAlert == ((UpdateShowChangePasswordAlert) obj).showAlert;
    }

    @Override
    public final int hashCode() {
        // Only the flag is hashed, giving 1231 for true and 1237 for false, in line with equals.
        return Boolean.hashCode(this.showAlert);
    }

    @Override
    public final String toString() {
        // Text comes from StringBuilders.finish, given the prefix, the flag and a closing
        // parenthesis.
        return StringBuilders.finish(new StringBuilder("UpdateShowChangePasswordAlert(showAlert="), this.showAlert, ")");
    }
}
