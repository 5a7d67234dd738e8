package app.feed

import kotlinx.serialization.Serializable

/**
 * The feed dialog's routes (written from `app/settings/DependencyProvider` kinds 4 and 5, their serializers): one
 * feed's detail by its id (the graph's `feedId`), or the list.
 */
@Serializable
sealed class FeedNavigation {
    @Serializable
    data class FeedDetail(val feedId: String) : FeedNavigation()

    @Serializable
    data object FeedList : FeedNavigation()
}
