package app.ui2

/**
 * An item that can be picked in a selection (segmented control, menus): shown by its string.
 */
interface ItemSelection {
    val stringResId: Int?
}
