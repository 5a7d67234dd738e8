package option

/** A choice of a selection list (written from `app/listing/ItemDiffCallback`'s last kind): its id and its row's title. */
interface Option {
    val id: String
    val layoutFormTitleResId: Int
}
