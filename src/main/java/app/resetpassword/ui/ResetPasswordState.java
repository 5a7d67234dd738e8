/*
 * Base type for reset-password screen state. It adds nothing beyond ViewModelState.
 */
package app.resetpassword.ui;

import app.viewmodel2.ViewModelState;

public abstract class ResetPasswordState implements ViewModelState {
}
