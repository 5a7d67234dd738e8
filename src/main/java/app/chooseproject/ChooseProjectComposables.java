/*
 * Holds the four composable lambdas the chooser screen reuses, each wrapping one singleton body:
 * the plural title text, the close icon, the barcode icon and the add icon.
 */
package app.chooseproject;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
public abstract class ChooseProjectComposables {

    public static final ComposableLambdaImpl pluralLambda = new ComposableLambdaImpl(-2036633294, false, ProjectPluralText.INSTANCE);
    public static final ComposableLambdaImpl closeLambda = new ComposableLambdaImpl(-1028117231, false, CloseIcon.INSTANCE);
    public static final ComposableLambdaImpl scanBarcodeLambda = new ComposableLambdaImpl(801586341, false, BarcodeIcon.INSTANCE);
    public static final ComposableLambdaImpl addLambda = new ComposableLambdaImpl(57452256, false, AddIcon.INSTANCE);
}
