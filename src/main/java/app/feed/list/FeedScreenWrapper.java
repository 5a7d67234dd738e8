/*
 * Composable restart block that redraws one feed entry with its saved feed, click handler and
 * changed flags, choosing the card or row layout by kind.
 */
package app.feed.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.data.model.local.Feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class FeedScreenWrapper implements Function2 {
    public final int kind;
    public final Feed feed;
    public final Function0 onClick;
    public final int changedFlags;

    public FeedScreenWrapper(Feed feed, Function0 supplier, int i, int i2) {
        this.kind = i2;
        this.feed = feed;
        this.onClick = supplier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 0 renders through renderFeedCard; any other value renders through renderFeedRow
        // with the same arguments.
        switch (kind) {
            case 0: {
                // Setting the lowest bit before updateChangedFlags forces the entry to recompose
                // on restart; e.g. saved flags 6 become 7 before normalising.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                FeedListScreenKt.renderFeedCard(feed, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                FeedListScreenKt.renderFeedRow(feed, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
