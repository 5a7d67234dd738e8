package archive

/**
 * An archived object that the archive list can select (written from its callers in `archive/`): the
 * selection mode ticks rows, and the row shows the object's name.
 */
interface SelectableItem {
    val name: String

    fun getSelected(): Boolean

    fun setSelected(selected: Boolean)
}
