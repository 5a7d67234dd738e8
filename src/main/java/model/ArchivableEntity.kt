package model

/** A synced object that can be archived (written from `ItemDiffCallback`, kind 3): when it was archived, if it was. */
interface ArchivableEntity {
    val archivedAt: Long?
}
