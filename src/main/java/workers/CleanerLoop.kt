package workers

import cleanup.CleanableReference
import java.lang.ref.ReferenceQueue

/** A cleaner thread's loop: cleans each enqueued reference until no registered reference is left. */
class CleanerLoop(
    val kind: Int,
    private val queue: ReferenceQueue<Any>,
    private val cleanables: MutableSet<CleanableReference>,
) : Runnable {
    override fun run() {
        while (cleanables.isNotEmpty()) {
            try {
                (queue.remove() as? CleanableReference)?.clean()
            } catch (interrupted: InterruptedException) {
                return
            }
        }
    }
}
