/*
 * User state with no data of its own. A shared instance exists, and equals accepts any NoUser, so
 * every instance is equal.
 */
package account2;

import userstate.UserState;

public final class NoUser extends UserState {
	public static final NoUser instance = new NoUser();

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else {
			return !(obj instanceof NoUser) ? false : true;
		}
	}

	public int hashCode() {
		return 2106257595;
	}

	public String toString() {
		return "NoUser";
	}
}
