package app.measureflow

import feed.FeedLoadUseCase

/**
 * The count that the measure graph's first screen shows on its feed badge, as a flow of results: the feed's
 * [FeedLoadUseCase] of kind 2 (BindingProvider 32, 62), the feeds not seen yet.
 */
typealias MeasureFlowProvider = FeedLoadUseCase<IntPayload>

/** A count carried by a result. */
class IntPayload(val value: Int)
