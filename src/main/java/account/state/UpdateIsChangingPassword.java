/*
 * Immutable event carrying whether a password change is in progress; PasswordChangeCollector sends
 * it for each AuthResult, using isLoading. Instances compare equal when their flags match.
 */
package account.state;

import app.text.StringBuilders;

public final class UpdateIsChangingPassword extends AccountEvent {
    public final boolean isChanging;

    public UpdateIsChangingPassword(boolean isChanging) {
        this.isChanging = isChanging;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateIsChangingPassword)) {
            return false;
        }
        return this.isChanging == ((UpdateIsChangingPassword) obj).isChanging;
    }

    @Override
    public final int hashCode() {
        // Hashes only the flag, so it stays consistent with equals: 1231 for true and 1237 for
        // false.
        return Boolean.hashCode(this.isChanging);
    }

    @Override
    public final String toString() {
        // The text is built by passing the prefix, the flag and a closing parenthesis to
        // StringBuilders.finish.
        return StringBuilders.finish(new StringBuilder("UpdateIsChangingPassword(isChanging="), this.isChanging, ")");
    }
}
