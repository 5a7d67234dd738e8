/*
 * Immutable event carrying whether an email change is in progress; EmailChangeCollector sends it
 * with each AuthResult's isLoading value. Two instances are equal exactly when their flags match.
 */
package account.state;

import app.text.StringBuilders;

public final class UpdateIsChangingEmail extends AccountEvent {
    public final boolean isChanging;

    public UpdateIsChangingEmail(boolean isChanging) {
        this.isChanging = isChanging;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateIsChangingEmail)) {
            return false;
        }
        return this.isChanging == ((UpdateIsChangingEmail) obj).isChanging;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(this.isChanging);
    }

    @Override
    public final String toString() {
        // The prefix, the flag and the closing parenthesis are handed to StringBuilders.finish to
        // build the text.
        return StringBuilders.finish(new StringBuilder("UpdateIsChangingEmail(isChanging="), this.isChanging, ")");
    }
}
