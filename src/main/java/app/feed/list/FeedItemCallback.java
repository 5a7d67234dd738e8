/*
 * Zero-argument click handler that passes its stored Feed to the selection callback when invoked.
 */
package app.feed.list;

import com.jalrezo.masterapp.data.model.local.Feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class FeedItemCallback implements Function0 {
    public final int kind;
    public final Function1 onFeedSelected;
    public final Feed feed;

    public FeedItemCallback(Function1 clickCallback, Feed feed, int i) {
        this.kind = i;
        this.onFeedSelected = clickCallback;
        this.feed = feed;
    }

    @Override
    public final Object invoke() {
        // Both branches call onFeedSelected with the feed and return Unit, so the result is the
        // same for kind 0 and any other kind.
        switch (this.kind) {
            case 0:
                this.onFeedSelected.invoke(this.feed);
                return Unit.INSTANCE;
            default:
                this.onFeedSelected.invoke(this.feed);
                return Unit.INSTANCE;
        }
    }
}
