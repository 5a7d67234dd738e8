package app.brewing.project

/** A synced row that is kept, marked with the time it was deleted, until the deletion is synced. */
interface SoftDeletable {
    var deletedAt: Long?
}
