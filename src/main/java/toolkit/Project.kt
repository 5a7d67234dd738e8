package toolkit

/** The tool methods name their tab type `Project`; it is the same type as [ToolTab]. */
typealias Project = ToolTab
