// Stand-ins for Compose's semantics copies (internal there), as app/dispatch/DispatchRunnable kind 15 reads
// them: written from its calls, called members only.
package semantics

import maps.IntKeyedMap
import nodes.Node
import nodes.NodeConfig

/** The Compose host view: laid out before the semantics are compared; its semantics root. */
interface ComposeHostView {
    fun measureAndLayout(sendPointerUpdate: Boolean)
    val semanticsOwner: SemanticsRoot
}

/** The owner of a host view's semantics tree. */
fun interface SemanticsRoot {
    fun rootNode(): Node
}

/** A semantics node as the current nodes map holds it. */
class NodeWithBounds(@JvmField val node: Node?)

/** A copy of a node's configuration, kept to compare the next pass against. */
class SemanticsSnapshot(node: Node?, @Suppress("UNUSED_PARAMETER") nodes: IntKeyedMap) {
    @JvmField val config: NodeConfig = NodeConfig().also { copy -> node?.config?.props?.let { copy.props.putAll(it) } }
}
