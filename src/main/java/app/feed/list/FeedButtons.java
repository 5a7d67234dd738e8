/*
 * Holds four composable lambdas, built once as static fields, that wrap the singleton contents for
 * the feed title, close button, refresh button and offline hint, so screens can reuse the same
 * instances.
 */
package app.feed.list;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FeedButtons {
    public static final ComposableLambdaImpl feedTitleItem = new ComposableLambdaImpl(1491411929, false, FeedTitleContent.INSTANCE);
    public static final ComposableLambdaImpl closeButtonItem = new ComposableLambdaImpl(-709546406, false, CloseButtonContent.INSTANCE);
    public static final ComposableLambdaImpl refreshButtonItem = new ComposableLambdaImpl(-1741037333, false, RefreshButtonContent.INSTANCE);
    public static final ComposableLambdaImpl errorItem = new ComposableLambdaImpl(-1203748638, false, OfflineHintContent.INSTANCE);
}
