/*
 * Holds one composable lambda built once, with key -128011497, not tracked, and OkAlertContent's
 * singleton as body.
 */
package app.di;

import com.jalrezo.masterapp.OkAlertContent;

public abstract class DefaultRegistryHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultRegistry = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            -128011497, false, OkAlertContent.INSTANCE
    );
}
