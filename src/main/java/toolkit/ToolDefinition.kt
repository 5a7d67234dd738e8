package toolkit

/** What every tool has: its tabs (calculation methods), at least one. */
interface ToolDefinition {
    val tabs: List<ToolTab>
}
