package app.brewing.project

/**
 * One row of a summary list, the debug logs' (written from `app/listing/ItemDiffCallback` kind 0 and
 * `SummaryItemBinding`, which reads the title and time as fields).
 */
data class SummaryData(val id: Long, @JvmField val title: String?, @JvmField val timestamp: Long)
