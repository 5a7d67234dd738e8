package lists

/** A row of a plain list (`ListComposables`), written from the restart lambda that passes it: its text. */
data class ListItem(val title: String)
