package app.details.ui;

import account.CloseIcon;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The screen's top-bar icon (the close icon, as the other screens' top-bar icons of avatar/ScreenContentLambda), the
 * content that ScreenContentLambda hands IconButton. Written from that caller.
 */
public abstract class DetailsIconLambdas {
    public static final ComposableLambdaImpl iconLambda = new ComposableLambdaImpl(1104810003, false, CloseIcon.INSTANCE);
}
