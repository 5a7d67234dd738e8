package cleanup

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue
import java.util.Collections

/**
 * A cleaner like java.lang.ref.Cleaner (which API levels before 33 lack): its references are enqueued on [queue]
 * once their object is unreachable, and its cleaner thread (workers.CleanerLoop) runs their actions.
 */
class ReferenceCleaner {
    val queue = ReferenceQueue<Any>()
    val cleanables: MutableSet<CleanableReference> = Collections.synchronizedSet(LinkedHashSet())
}

/** A phantom reference to [referent] that runs [action] once, when cleaned, and leaves [cleanables] then. */
class CleanableReference(
    referent: Any,
    queue: ReferenceQueue<Any>,
    private val cleanables: MutableSet<CleanableReference>,
    private val action: Runnable,
) : PhantomReference<Any>(referent, queue) {
    fun clean() {
        if (cleanables.remove(this)) action.run()
    }
}
