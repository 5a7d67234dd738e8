package account.state;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one block built at class load and shared by all callers.
 */
public abstract class ScreenComposables {
    // Screen body wrapped with its fixed group key.
    public static final ComposableLambdaImpl screenContent = new ComposableLambdaImpl(354962973, false, AccountScreenBody.INSTANCE);
}
