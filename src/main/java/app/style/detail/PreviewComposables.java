package app.style.detail;

import app.composable.ComposableBlock;

/**
 * Both blocks wrap singleton contents. They are built once when the class loads and are shared by
 * every user.
 */
public abstract class PreviewComposables {
    public static final ComposableBlock backIconLambda;
    public static final ComposableBlock labelLambda;

    static {
        StyleLabelContent label = StyleLabelContent.INSTANCE;
        labelLambda = new ComposableBlock(label, -2081319460, false);
        BackIconContent backIcon = BackIconContent.INSTANCE;
        backIconLambda = new ComposableBlock(backIcon, 12689501, false);
    }
}
