/*
 * Wraps the view model's initial data load as a suspend function; the scope argument is ignored.
 */
package app.viewmodel2

import kotlinx.coroutines.CoroutineScope

class InitialDataLoader(private val viewModel: DataViewModel<*, *, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        viewModel.initialDataLoad()
    }
}
