package app.bytes;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * The string-resource reads of the Java composables, in the argument order they call them with:
 * each returns the resource's text in the current composition's configuration.
 */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getString(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** The resource's format string filled with the arguments. */
    public static String getFormattedString(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 64);
    }
}
