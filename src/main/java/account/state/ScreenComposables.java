package account.state;

import app.compose.ui.ComposableBlock;

/**
 * Holds one block built at class load and shared by all callers.
 */
public abstract class ScreenComposables {
    // Screen body wrapped with its fixed group key.
    public static final ComposableBlock screenContent = new ComposableBlock(AccountScreenBody.INSTANCE, 354962973, false);
}
