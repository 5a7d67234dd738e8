package app.ui2;

public abstract class ErrorLambdas {
    /**
     * Built once at class load, so every use shares these two wrappers.
     */
    public static final C0.c_2 ErrorText = new C0.c_2(ErrorTextLambda.INSTANCE, 1636301018, false);
    public static final C0.c_2 ErrorMessage = new C0.c_2(ErrorMessageLambda.INSTANCE, 2067217819, false);
}
