package compat

/** A view's window insets in pixels, as its insets listener reads them (insets.InsetsListener). */
class InsetsCompat(private val leftInset: Int, private val topInset: Int, private val rightInset: Int, private val bottomInset: Int) {
    fun left() = leftInset
    fun top() = topInset
    fun right() = rightInset
    fun bottom() = bottomInset
}
