/*
 * Immutable event carrying whether a name change is in progress; NameChangeCollector sends it with
 * every AuthResult's isLoading value. Equality depends only on the flag.
 */
package account.state;

import app.text.StringBuilders;

public final class UpdateIsChangingName extends AccountEvent {
    public final boolean isChanging;

    public UpdateIsChangingName(boolean isChanging) {
        this.isChanging = isChanging;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateIsChangingName)) {
            return false;
        }
        return this.isChanging == ((UpdateIsChangingName) obj).isChanging;
    }

    @Override
    public final int hashCode() {
        // Equal flags give equal hashes: 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isChanging);
    }

    @Override
    public final String toString() {
        // StringBuilders.finish joins the prefix, the flag and ")" into the final string.
        return StringBuilders.finish(new StringBuilder("UpdateIsChangingName(isChanging="), this.isChanging, ")");
    }
}
