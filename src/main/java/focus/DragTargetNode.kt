/*
 * Routes drag-and-drop events from a modifier node to the descendant drag target under the
 * pointer. The field next remembers that target between events. dispatchDrag keeps it while the
 * event position still hits it, otherwise searches for another, and turns any change into exited,
 * entered and drag calls. The other dispatch methods forward only to the remembered target, and
 * each target forwards to its own next, so events pass down a chain of nested targets.
 */
package focus

import android.view.DragEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode
import dragdrop.DragEventWrapper
import g1.l_2
import hittest.HitTesting
import kotlin.jvm.internal.Ref
import offsets.OffsetPacking
import traversal.TraversalLambda

class DragTargetNode : Modifier.Node(), TraversableNode, l_2 {
    var next: DragTargetNode? = null

    override val traverseKey: Any
        get() = DragTargetTraverseKey

    fun dispatchDrag(dragAndDropEvent: DragEventWrapper) {
        val current = this.next
        // The current target is kept only if HitTesting.contains accepts the event's packed x and
        // y. Otherwise a detached node finds nothing, and an attached node searches its
        // descendants and reads the match from match.element.
        val target: DragTargetNode? = if (
            current != null &&
            (dragAndDropEvent.dragEvent as DragEvent).let {
                HitTesting.contains(current, OffsetPacking.pack(it.x, it.y))
            }
        ) {
            current
        } else {
            // Search the descendants for a new target
            val found: TraversableNode? = if (!node.isAttached) {
                null
            } else {
                val match = Ref.ObjectRef<Any?>()
                g1.f_2.v(this, TraversalLambda(match, this, dragAndDropEvent, 3))
                match.element as TraversableNode?
            }
            found as DragTargetNode?
        }

        // A new target is entered before its first drag, and the old target is exited before the
        // new one is entered.
        if (target != null && current == null) {
            target.dispatchEntered(dragAndDropEvent)
            target.dispatchDrag(dragAndDropEvent)
        } else if (target == null && current != null) {
            current.dispatchExited(dragAndDropEvent)
        } else if (target != current) {
            // Both targets are non-null and different here, because the earlier branches took each
            // case where exactly one side is null.
            if (current != null) {
                current.dispatchExited(dragAndDropEvent)
            }
            if (target != null) {
                target.dispatchEntered(dragAndDropEvent)
                target.dispatchDrag(dragAndDropEvent)
            }
        } else if (target != null) {
            // For the same target, only a drag is sent; when both are null, nothing is dispatched.
            target.dispatchDrag(dragAndDropEvent)
        }
        this.next = target
    }

    /**
     * The end is forwarded before the target is forgotten, so a later drag starts with no target.
     */
    fun dispatchEnded(dragAndDropEvent: DragEventWrapper) {
        val dragAndDropEvent2 = this.next
        if (dragAndDropEvent2 != null) {
            dragAndDropEvent2.dispatchEnded(dragAndDropEvent)
        }
        this.next = null
    }

    /**
     * Returns false when no target is remembered; otherwise returns the target's own answer.
     */
    fun dispatchDrop(dragAndDropEvent: DragEventWrapper): Boolean {
        val dragAndDropEvent2 = this.next
        return dragAndDropEvent2?.dispatchDrop(dragAndDropEvent) ?: false
    }

    fun dispatchEntered(dragAndDropEvent: DragEventWrapper) {
        val dragAndDropEvent2 = this.next
        if (dragAndDropEvent2 != null) {
            dragAndDropEvent2.dispatchEntered(dragAndDropEvent)
        }
    }

    fun dispatchExited(dragAndDropEvent: DragEventWrapper) {
        val dragAndDropEvent2 = this.next
        if (dragAndDropEvent2 != null) {
            dragAndDropEvent2.dispatchExited(dragAndDropEvent)
        }
    }

    override fun onDetach() {
        this.next = null
    }
}
