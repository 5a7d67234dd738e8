/*
 * Shares three wrappers under fixed keys so each use reuses one instance. Header wraps
 * SliderLambdas.sliderLambda, Body wraps SliderLambdas.dividerLambda and Footer wraps
 * SliderLambdas.sliderThumbLambda.
 */
package app.ui2;

public abstract class StyleLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Header = new androidx.compose.runtime.internal.ComposableLambdaImpl(3807430, false, SliderLambdas.sliderLambda);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Body = new androidx.compose.runtime.internal.ComposableLambdaImpl(1586372556, false, SliderLambdas.dividerLambda);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Footer = new androidx.compose.runtime.internal.ComposableLambdaImpl(698335019, false, SliderLambdas.sliderThumbLambda);
}
