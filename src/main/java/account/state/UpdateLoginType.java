/*
 * Immutable event carrying a LoginType. Since equals compares with ==, two events are equal only
 * when they hold the same LoginType constant.
 */
package account.state;

import app.navigation.destinations.LoginType;

public final class UpdateLoginType extends AccountEvent {
    public final LoginType loginType;

    public UpdateLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateLoginType)) {
            return false;
        }
        return this.loginType == ((UpdateLoginType) obj).loginType;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on loginType, so an event built with null throws here, while equals and
        // toString still work.
        return this.loginType.hashCode();
    }

    @Override
    public final String toString() {
        // Plain concatenation, so a null loginType prints as "null".
        return "UpdateLoginType(loginType=" + this.loginType + ")";
    }
}
