package app.brewing.project

/**
 * One row of a summary list, the debug logs' (written from `app/listing/ItemDiffCallback` kind 0 and
 * `SummaryItemBinding`, which reads the title and time as fields; its summary and details, `app/di/ValueMapper` kinds 12 and 22).
 */
data class SummaryData(val id: Long, @JvmField val title: String?, @JvmField val timestamp: Long,
    @JvmField val summary: String? = null, @JvmField val details: String? = null)
