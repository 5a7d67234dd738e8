/*
 * Abstract root type for authentication states; it holds no state of its own.
 */
package account2;

public abstract class AuthState {
	public static final int $stable = 0;

	public AuthState() {
	}
}
