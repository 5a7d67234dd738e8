package app.ui2;

public abstract class StyleLambdas {
    /**
     * Built once at class load, each wrapping one SliderLambdas field.
     */
    public static final C0.c_2 Header = new C0.c_2(SliderLambdas.sliderLambda, 3807430, false);
    public static final C0.c_2 Body = new C0.c_2(SliderLambdas.dividerLambda, 1586372556, false);
    public static final C0.c_2 Footer = new C0.c_2(SliderLambdas.sliderThumbLambda, 698335019, false);
}
