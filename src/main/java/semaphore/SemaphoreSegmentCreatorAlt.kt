/*
 * Supplies a shared function reference that builds a new SemaphoreSegment from an index and an
 * optional previous segment, passing 0 as the third argument. The reference reports
 * Semaphores.createSegment as its target for reflection.
 */
package semaphore

import kotlin.jvm.internal.FunctionReferenceImpl

class SemaphoreSegmentCreatorAlt(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(index: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(index, prev, 0)
    }

    companion object {
        /**
         * Single shared instance, created once with the class; arity 2 matches the two parameters
         * of invoke.
         */
        @JvmField
        val instance: SemaphoreSegmentCreatorAlt = SemaphoreSegmentCreatorAlt(
            2,
            Semaphores::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )
    }
}
