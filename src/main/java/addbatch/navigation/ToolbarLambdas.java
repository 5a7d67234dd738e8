package addbatch.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
/**
 * Built once when the class loads and shared. topBarIconLambda wraps the project title, and
 * closeIconLambda wraps the close icon.
 */
public abstract class ToolbarLambdas {
    public static final ComposableLambda closeIconLambda;
    public static final ComposableLambda topBarIconLambda;

    static {
        ProjectSingularLambda projectSingularLambda = ProjectSingularLambda.INSTANCE;
        topBarIconLambda = new ComposableLambda(projectSingularLambda, 1719378074, false);
        CloseIconLambda closeIconLambda2 = CloseIconLambda.INSTANCE;
        closeIconLambda = new ComposableLambda(closeIconLambda2, 1981651483, false);
    }
}
