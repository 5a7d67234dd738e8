/*
 * UiState with one flag for whether the generic error alert shows; two instances are equal exactly
 * when show matches, and hashCode follows the same flag.
 */
package app.compose;

import timing.Clock;

public final class ShowGenericErrorAlert extends UiState {
    public final boolean show;

    public ShowGenericErrorAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowGenericErrorAlert)) {
            return false;
        }
        return this.show == ((ShowGenericErrorAlert) other).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        // Hands the prefix, the flag and a closing parenthesis to Clock.appendField to build the
        // text.
        return Clock.appendField(new StringBuilder("ShowGenericErrorAlert(show="), this.show, ")");
    }
}
