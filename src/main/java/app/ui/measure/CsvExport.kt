package app.ui.measure

/**
 * A table to export as a CSV file (written from its callers: `ProjectCsvExporter.buildCsvRows` builds it, the batch
 * detail's export writes it as `<fileName>.csv`, the header line first): each row holds one value per header.
 */
data class CsvExport(
    val fileName: String,
    val header: List<String>,
    val rows: List<List<String>>,
)
