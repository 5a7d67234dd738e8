/*
 * Abstract authentication-state subtype with no members of its own.
 */
package account2;

public abstract class PendingState extends AuthState {
}
