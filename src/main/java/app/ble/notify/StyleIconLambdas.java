package app.ble.notify;

import account.CloseIcon;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The screen's top-bar icon (the close icon, as the other screens' top-bar icons of avatar/ScreenContentLambda), the
 * content that ScreenContentLambda hands IconButton. Written from that caller.
 */
public abstract class StyleIconLambdas {
    public static final ComposableLambdaImpl iconLambda = new ComposableLambdaImpl(1104810001, false, CloseIcon.INSTANCE);
}
