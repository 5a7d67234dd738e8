package app.chooseproject;

import androidx.compose.runtime.internal.ComposableLambda;
/**
 * Each wrapper is built once at class load and shares its content's single INSTANCE across all
 * uses.
 */
public abstract class ChooseProjectComposables {

    public static final ComposableLambda pluralLambda = new ComposableLambda(ProjectPluralText.INSTANCE, -2036633294, false);
    public static final ComposableLambda closeLambda = new ComposableLambda(CloseIcon.INSTANCE, -1028117231, false);
    public static final ComposableLambda scanBarcodeLambda = new ComposableLambda(BarcodeIcon.INSTANCE, 801586341, false);
    public static final ComposableLambda addLambda = new ComposableLambda(AddIcon.INSTANCE, 57452256, false);
}
