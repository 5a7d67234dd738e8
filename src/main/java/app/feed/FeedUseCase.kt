package app.feed

import app.auth.AuthResult
import app.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Loads the feed the start shows (SignInViewModel.uiState). Written from its caller; the loading itself is the
 * feed's `FeedLoadUseCase` (BindingProvider 46, 47, 54, 62; kind 3 for the start), which extends it.
 */
abstract class FeedUseCase(dispatcher: CoroutineDispatcher) : FlowUseCase<Unit, AuthResult<FeedState>>(dispatcher)
