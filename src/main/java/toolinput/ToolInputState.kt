package toolinput

/** A tool's input field: its title (written from its one caller, ComposableLambda kind 1's `ToolInput`). */
class ToolInputState(val title: String)
