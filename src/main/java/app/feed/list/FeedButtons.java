package app.feed.list;

import app.compose.ui.ComposableLambda;

/**
 * These are shared, stateless slot contents, and each wrapper has its own fixed numeric key, so
 * keep the keys distinct.
 */
public abstract class FeedButtons {
    public static final ComposableLambda feedTitleItem = new ComposableLambda(FeedTitleContent.INSTANCE, 1491411929, false);
    public static final ComposableLambda closeButtonItem = new ComposableLambda(CloseButtonContent.INSTANCE, -709546406, false);
    public static final ComposableLambda refreshButtonItem = new ComposableLambda(RefreshButtonContent.INSTANCE, -1741037333, false);
    public static final ComposableLambda errorItem = new ComposableLambda(OfflineHintContent.INSTANCE, -1203748638, false);
}
