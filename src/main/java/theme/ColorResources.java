package theme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/**
 * The colour-resource reads of the Java composables, in the argument order they call them with:
 * the resource's colour (as Compose's packed colour value) in the current composition's theme.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static long colorResource(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    public static long colorOf(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
