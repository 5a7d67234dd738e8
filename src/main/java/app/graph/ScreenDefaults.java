package app.graph;

public abstract class ScreenDefaults {
    public static final C0.c_2 content;

    static {
        AnimatedContentLambda lambda = AnimatedContentLambda.instance;
        // Created once when the class loads and shared by every use of content.
        content = new C0.c_2(lambda, -1037426579, false);
    }
}
