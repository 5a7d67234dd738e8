package input

/**
 * The item handler variable of app.ui.binding.EditTextBinding (written from it; no line calls a member of it).
 */
class TextInputHandler
