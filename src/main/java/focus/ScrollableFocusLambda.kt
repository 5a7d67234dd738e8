/*
 * Holds one-argument traversal callbacks that share a boolean cell, flag, and picks the behaviour
 * by kind. Kind 0 continues through attached drag target nodes and skips the subtrees of detached
 * ones. Kind 1 ORs a scrollable container's a into flag and returns the negation of the result.
 * Any other kind, at the first candidate whose b is true, clears flag and cancels the traversal.
 */
package focus

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import dragdrop.DragEventWrapper
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ScrollableFocusLambda(
    val flag: Ref.BooleanRef,
    val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * The event and node are ignored; this form always builds kind 0 around flag.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") event: DragEventWrapper,
        @Suppress("UNUSED_PARAMETER") node: DragTargetNode,
        flag: Ref.BooleanRef,
    ) : this(flag, 0)

    override fun invoke(p1: Any?): Any {
        return when (this.kind) {
            0 -> {
                val dragTargetNode = p1 as DragTargetNode
                if (dragTargetNode.isAttached) {
                    // Leaves the current result unchanged
                    flag.element = flag.element
                    TraverseDescendantsAction.ContinueTraversal
                } else {
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                }
            }

            1 -> {
                val traversableNode = p1 as TraversableNode
                val found = this.flag
                // Once flag is true, a is not read: with flag false and a true, flag becomes true
                // and the call returns false, and every later call also returns false.
                val result = if (!found.element) {
                    (traversableNode as ScrollableContainerNode).a
                } else {
                    true
                }
                found.element = result
                !result
            }

            else -> {
                val candidate = p1 as a1.j_2
                if (candidate.b) {
                    this.flag.element = false
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
        }
    }
}
