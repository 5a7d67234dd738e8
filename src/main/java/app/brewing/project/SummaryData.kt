package app.brewing.project

/**
 * One row of a summary list, the debug logs' (written from `app/listing/ItemDiffCallback` kind 0 and
 * `SummaryItemBinding`, which reads the title and time as fields).
 */
data class SummaryData(val id: Long, @JvmField val title: String?, @JvmField val timestamp: Long) {
    /** The row's summary (`app/di/ValueMapper` kind 12): its title. */
    val summary: String? get() = title

    /** The row's details (`app/di/ValueMapper` kind 22): its time. */
    val details: Long get() = timestamp
}
