package app.textfield

/** The handles a text field shows: a cursor or two selection handles. */
enum class HandleState { None, Cursor, Selection }
