/*
 * Shares two arrow slot wrappers: Primary draws the arrow rotated 180 degrees and Secondary draws
 * it without rotation.
 */
package app.ui2;

public abstract class PairLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Primary = new androidx.compose.runtime.internal.ComposableLambdaImpl(317923727, false, SlotLambda.RotatedArrow);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Secondary = new androidx.compose.runtime.internal.ComposableLambdaImpl(-316698710, false, SlotLambda.Arrow);
}
