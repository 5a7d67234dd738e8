/*
 * UiState for the purchase error alert, compared by its one show flag:
 * ShowPurchaseErrorAlert(true) equals another ShowPurchaseErrorAlert(true) but never a
 * ShowGenericErrorAlert(true), because equals requires this class.
 */
package app.compose;

import timing.Clock;

public final class ShowPurchaseErrorAlert extends UiState {
    public final boolean show;

    public ShowPurchaseErrorAlert(boolean show) {
        this.show = show;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowPurchaseErrorAlert)) {
            return false;
        }
        return this.show == ((ShowPurchaseErrorAlert) other).show;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so instances that are equal
        // also hash alike.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return Clock.appendField(new StringBuilder("ShowPurchaseErrorAlert(show="), this.show, ")");
    }
}
