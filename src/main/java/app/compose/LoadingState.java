/*
 * Stateless UiState: every LoadingState equals every other one, and hashCode and toString use only
 * constants, so any two instances compare and hash alike.
 */
package app.compose;

// Loading state whose loading flag is always false.
public final class LoadingState extends UiState {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        ((LoadingState) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so all instances share one hash, consistent with
        // equals.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "Loading(loading=false)";
    }
}
