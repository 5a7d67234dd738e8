/*
 * Provides a two-argument function reference that creates semaphore segments: called with an index
 * and the previous segment or null, it returns a new SemaphoreSegment built from them with a third
 * argument of 0. One shared instance lives in the companion.
 */
package semaphore

import kotlin.jvm.internal.FunctionReferenceImpl

class SemaphoreSegmentCreator(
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
         * Built once with the class and shared; arity 2 matches invoke's two parameters, and the
         * owner, name and signature are what reflection reports.
         */
        @JvmField
        val instance: SemaphoreSegmentCreator = SemaphoreSegmentCreator(
            2,
            Semaphores::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )
    }
}
