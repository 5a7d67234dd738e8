package app.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A use case whose results come as a flow; [execute] builds the flow, [invoke] runs it on [dispatcher].
 * Written from its subclasses in account2 and the callers that invoke them.
 */
abstract class FlowUseCase<in P, out R>(private val dispatcher: CoroutineDispatcher) {
    abstract fun execute(parameters: P): Flow<R>

    operator fun invoke(parameters: P): Flow<R> = execute(parameters).flowOn(dispatcher)
}
