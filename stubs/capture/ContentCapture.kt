// Stand-ins for Compose's content-capture manager and the semantics copies it keeps (internal and private there), as
// app/dispatch/DispatchRunnable kind 15 (the manager's change checker) reads them: written from its calls,
// called members only.
package capture

import maps.IntKeyedMap
import nodes.Node
import semantics.ComposeHostView
import semantics.SemanticsSnapshot

/** The content-capture manager: its host view, the current and previous semantics nodes and its reports. */
interface ContentCaptureHelper {
    fun isEnabled(): Boolean
    val view: ComposeHostView
    fun reportRemovals(node: Node, previous: SemanticsSnapshot?)
    fun reportChanges(node: Node, previous: SemanticsSnapshot?)
    fun currentNodes(): IntKeyedMap
    val previousNodes: IntKeyedMap
    fun reportTextChange(id: Int, text: String)
    var previousRoot: SemanticsSnapshot?
    var pendingUpdate: Boolean
}
