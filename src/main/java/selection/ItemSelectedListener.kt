package selection

/** A list's item handler: [onItemSelected] gets the tapped item. Written from `DispatchAdapter` (kinds 16, 19). */
interface ItemSelectedListener {
    fun onItemSelected(item: Any?)
}
