// Stand-ins for Compose's semantics nodes as app/dispatch/DispatchRunnable kind 15 reads them: written from
// its calls, called members only.
package nodes

/** A semantics node: its id and configuration. */
class Node(@JvmField val id: Int, @JvmField val config: NodeConfig)

/** A semantics property key. */
class PropertyKey(@JvmField val name: String)

/** A node's semantics properties, by key; iterated as its entries. */
class NodeConfig : Iterable<Map.Entry<PropertyKey, Any?>> {
    @JvmField val props: MutableMap<PropertyKey, Any?> = LinkedHashMap()

    override fun iterator(): Iterator<Map.Entry<PropertyKey, Any?>> = props.entries.iterator()
}

/** The semantics properties kind 15 reports on. */
object NodeProperties {
    /** The node's text, a list of styled texts. */
    @JvmField val text = PropertyKey("Text")
}
