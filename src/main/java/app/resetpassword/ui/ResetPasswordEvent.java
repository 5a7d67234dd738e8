/*
 * Base type for the reset-password events that SendEventAction sends to the view model. It adds
 * nothing beyond ViewModelEvent.
 */
package app.resetpassword.ui;

import app.viewmodel2.ViewModelEvent;

public abstract class ResetPasswordEvent implements ViewModelEvent {
}
