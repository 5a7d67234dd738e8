/*
 * Immutable event setting whether the error alert shows. The AuthResult collectors send true for
 * each non-Loading, non-Success result, and SendEventAction kind 2 sends false.
 */
package account.state;

import app.text.StringBuilders;

public final class UpdateShowErrorAlert extends AccountEvent {
    public final boolean isVisible;

    public UpdateShowErrorAlert(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShowErrorAlert)) {
            return false;
        }
        return this.isVisible == ((UpdateShowErrorAlert) obj).isVisible;
    }

    @Override
    public final int hashCode() {
        // Only the flag is hashed: 1231 for true and 1237 for false, matching equals.
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public final String toString() {
        // The prefix, the flag and ")" are handed to StringBuilders.finish.
        return StringBuilders.finish(new StringBuilder("UpdateShowErrorAlert(isVisible="), this.isVisible, ")");
    }
}
