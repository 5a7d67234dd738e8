package app.feed

import feed.FeedLoadUseCase

/** Loads the feed the start shows (SignInViewModel.uiState): the feed's [FeedLoadUseCase] of kind 3. */
typealias FeedUseCase = FeedLoadUseCase<FeedState>
