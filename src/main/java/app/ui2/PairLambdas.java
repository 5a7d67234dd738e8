package app.ui2;

public abstract class PairLambdas {
    /**
     * Primary wraps the rotated arrow slot; Secondary wraps the plain one.
     */
    public static final C0.c_2 Primary = new C0.c_2(SlotLambda.RotatedArrow, 317923727, false);
    public static final C0.c_2 Secondary = new C0.c_2(SlotLambda.Arrow, -316698710, false);
}
