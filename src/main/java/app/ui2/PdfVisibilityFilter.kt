package app.ui2

import r0.P2_2

internal class PdfVisibilityFilter(
    private val visible: Boolean,
) : (P2_2) -> Boolean {
    /**
     * When visible, every item passes. Otherwise only Hidden is dropped.
     */
    override fun invoke(it: P2_2): Boolean = visible || it != P2_2.Hidden
}
