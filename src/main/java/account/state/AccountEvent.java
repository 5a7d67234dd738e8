/*
 * Memberless marker; the Update event classes in this package extend it and so count as UiEvents.
 */
package account.state;

import app.viewmodel2.UiEvent;

public abstract class AccountEvent implements UiEvent {}
