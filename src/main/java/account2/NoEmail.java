/*
 * User state with no data of its own. A shared instance exists, and equals accepts any NoEmail, so
 * every instance is equal.
 */
package account2;

import userstate.UserState;

public final class NoEmail extends UserState {
	public static final NoEmail instance = new NoEmail();

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else {
			return !(obj instanceof NoEmail) ? false : true;
		}
	}

	public int hashCode() {
		return 854516908;
	}

	public String toString() {
		return "NoEmail";
	}
}
