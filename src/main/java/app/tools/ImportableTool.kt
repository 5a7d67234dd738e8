package app.tools

import toolkit.ToolInputItem

/** An input field of a tool (its value typed, or imported from a recording), as the tool screens name it. */
typealias ImportableTool = ToolInputItem
