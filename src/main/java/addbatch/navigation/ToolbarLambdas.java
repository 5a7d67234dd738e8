/*
 * Builds two shared untracked composable lambdas once at class initialization. topBarIconLambda
 * wraps the project_singular title block and closeIconLambda wraps the close icon block.
 */
package addbatch.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
public abstract class ToolbarLambdas {
    public static final ComposableLambdaImpl closeIconLambda;
    public static final ComposableLambdaImpl topBarIconLambda;

    static {
        ProjectSingularLambda projectSingularLambda = ProjectSingularLambda.INSTANCE;
        topBarIconLambda = new ComposableLambdaImpl(1719378074, false, projectSingularLambda);
        CloseIconLambda closeIconLambda2 = CloseIconLambda.INSTANCE;
        closeIconLambda = new ComposableLambdaImpl(1981651483, false, closeIconLambda2);
    }
}
