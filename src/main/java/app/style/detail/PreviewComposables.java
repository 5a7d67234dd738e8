/*
 * Builds two shared composable wrappers once, when the class loads, around the singleton title
 * body and back-icon body. Each wrapper has its own fixed key and is created with tracking turned
 * off.
 */
package app.style.detail;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PreviewComposables {
    public static final ComposableLambdaImpl backIconLambda;
    public static final ComposableLambdaImpl labelLambda;

    static {
        StyleLabelContent label = StyleLabelContent.INSTANCE;
        labelLambda = new ComposableLambdaImpl(-2081319460, false, label);
        BackIconContent backIcon = BackIconContent.INSTANCE;
        backIconLambda = new ComposableLambdaImpl(12689501, false, backIcon);
    }
}
