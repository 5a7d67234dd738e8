package app.viewmodel2

/** Marker of an effect a data view model sends its screen once (the feed's FeedEvent). Written from its callers. */
interface ViewEffect
