package app.chooseproject;

import app.bytes.StringResources;
import app.ui2.TopBarTitleKt;

import com.jalrezo.masterapp.R;

import functions.Function2;

import stdlib.Unit;

/**
 * Shared stateless title content; its single INSTANCE is reused through pluralLambda.
 */
public final class ProjectPluralText implements Function2 {

    public static final ProjectPluralText INSTANCE = new ProjectPluralText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        // Skip path: when the low bits equal 2 and x() is true, only K() runs and no title is
        // drawn.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
            if (composerImpl.x()) {
                composerImpl.K();
                return Unit.INSTANCE;
            }
        }
        TopBarTitleKt.TopBarTitle(StringResources.stringResource(composer, R.string.project_plural), null, composer, 0);
        return Unit.INSTANCE;
    }
}
