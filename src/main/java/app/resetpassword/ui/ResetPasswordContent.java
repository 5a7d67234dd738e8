package app.resetpassword.ui;

import androidx.compose.runtime.MutableState;

import app.rename.RenameContent;

/**
 * The password-reset title's animated content (promotion/StateLambda): the title it is handed, shown as the rename
 * title's content shows it.
 */
public final class ResetPasswordContent extends RenameContent {
    public ResetPasswordContent(MutableState state) {
        super(state);
    }
}
