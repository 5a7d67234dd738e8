/*
 * Binds two singleton bodies to fixed group keys so every use shares one wrapper. ErrorText shows
 * the bold error title and ErrorMessage shows the smaller error message.
 */
package app.ui2;

public abstract class ErrorLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ErrorText = new androidx.compose.runtime.internal.ComposableLambdaImpl(1636301018, false, ErrorTextLambda.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ErrorMessage = new androidx.compose.runtime.internal.ComposableLambdaImpl(2067217819, false, ErrorMessageLambda.INSTANCE);
}
