/*
 * Holds an optional PDF file; null means no file is available yet.
 */
package app.ui2

import java.io.File

internal data class PdfViewerState(
    val file: File?,
)
