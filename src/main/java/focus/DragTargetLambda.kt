/*
 * Holds several one-argument callbacks in one class and picks the behaviour by kind. Kind 0 is a
 * traversal visitor for drag targets: on each attached node it clears the remembered target and
 * continues, and it skips the subtree of any detached node.
 */
package focus

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Lambda

class DragTargetLambda(
    @Suppress("UNUSED_PARAMETER") owner: Any?,
    val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (this.kind) {
            0 -> {
                val dragTargetNode = p1 as DragTargetNode
                if (dragTargetNode.node.isAttached) {
                    dragTargetNode.next = null
                    TraverseDescendantsAction.ContinueTraversal
                } else {
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                }
            }

            // Kind 1 casts the argument and returns true; an argument of another type throws
            // ClassCastException.
            1 -> {
                p1 as a1.j_2
                true
            }

            // Kind 2 returns the argument itself after the cast.
            2 -> {
                p1 as okio.F_2
            }

            else -> {
                // Any other kind, negatives included, returns the result of b() in single quotes,
                // then a space, then the result of a().
                val setting = p1 as u1.x
                "'" + setting.b() + "' " + setting.a()
            }
        }
    }
}
