/*
 * Immutable success result carrying a Firebase AuthCredential. equals and hashCode delegate to the
 * credential, so it must be non-null, and two results with equal credentials are equal.
 */
package account2;

public final class LoginSuccess {
	public final com.google.firebase.auth.AuthCredential authCredential;

	public LoginSuccess(com.google.firebase.auth.AuthCredential authCredential) {
		this.authCredential = authCredential;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof LoginSuccess)) {
			return false;
		} else {
			LoginSuccess other = (LoginSuccess)obj;
			return !this.authCredential.equals(other.authCredential) ? false : true;
		}
	}

	public int hashCode() {
		return this.authCredential.hashCode();
	}

	public String toString() {
		return "Success(authCredential=" + this.authCredential + ")";
	}
}
