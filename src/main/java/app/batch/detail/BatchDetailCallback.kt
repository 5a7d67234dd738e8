/*
 * Reacts to result states for a batch detail screen, with the path chosen by kind. Kind 0 follows
 * a CSV export. While the state is LOADING it shows a loading view. Any other status hides that
 * view, writes the table as quoted CSV into the activity's external cache directory, exposes the
 * file through a FileProvider URI and offers it to a share chooser. Any other kind opens the batch
 * edit screen once the state reports SUCCESS. The function always returns Unit.
 */
package app.batch.detail

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.LoadingText
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import app.ui.measure.CsvExport as CsvTable
import loading.hideLoading
import loading.showLoading
import logging.Logger.log as writeLog
import app.result.ResultState
import java.io.File

class BatchDetailCallback(
    val fragment: BatchDetailFragment,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // A p1 that is not a ResultState throws ClassCastException. Every status other
                // than LOADING, including an error, ends the loading view.
                val state = p1 as ResultState<*>
                if (state.status == ResultState.Status.LOADING) {
                    fragment.showLoading(
                        LoadingText(fragment.getString(R.string.loading_view_text)),
                        null
                    )
                } else {
                    fragment.hideLoading()
                    // A null payload stops here, so nothing is written or shared.
                    val data = state.data as CsvTable?
                    if (data != null) {
                        val activity = fragment.activity
                        val log = fragment.viewModel.logRepository
                        // Writing and sharing are skipped once the activity is finishing, so no
                        // chooser opens on a screen that is closing.
                        if (activity != null && !activity.isFinishing) {
                            var uri: Uri? = null
                            if (!activity.isFinishing) {
                                val headers = data.header
                                val rows = data.rows
                                // Every row must hold as many values as there are headers
                                if (rows.any { it.size != headers.size }) {
                                    // A table whose rows don't match its headers is only logged,
                                    // with its headers and rows, and uri stays null so nothing is
                                    // shared. For example, two headers with a row of three values
                                    // take this branch.
                                    writeLog(
                                        log,
                                        "CSV Export failed - invalid input data\nheaders: $headers\nrows: $rows",
                                        LogLevel.error,
                                        "SmartRef1Service"
                                    )
                                } else {
                                    val file = File(
                                        activity.externalCacheDir!!.absolutePath,
                                        "/" + data.fileName + ".csv"
                                    )
                                    file.setReadable(true, false)
                                    // Each value is wrapped in double quotes and any quote inside
                                    // it is doubled, so a comma or quote inside a value stays in
                                    // one field. Headers [a, b] and row [1, x"y] give the lines
                                    // "a","b" and "1","x""y". use closes the writer before the URI
                                    // is built.
                                    file.bufferedWriter(Charsets.UTF_8).use { writer ->
                                        writer.append(headers.joinToString(",") { "\"" + "$it".replace("\"", "\"\"") + "\"" } + "\n")
                                        for (row in rows) {
                                            writer.append(row.joinToString(",") { "\"" + "$it".replace("\"", "\"\"") + "\"" } + "\n")
                                        }
                                    }
                                    // The authority is the package name plus ".provider". It must
                                    // match a provider declared under that name, or getUriForFile
                                    // throws.
                                    uri = FileProvider.getUriForFile(
                                        activity,
                                        activity.applicationContext.packageName + ".provider",
                                        file
                                    )
                                }
                            }
                            if (uri != null) {
                                // The chooser starts on the UI thread. The read-grant flag lets
                                // the receiving app open the content URI.
                                activity.runOnUiThread {
                                    val intent = Intent(Intent.ACTION_SEND)
                                        .setType("text/csv")
                                        .putExtra(Intent.EXTRA_STREAM, uri)
                                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    activity.startActivity(Intent.createChooser(intent, null))
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val state = p1 as ResultState<*>
                if (state.status == ResultState.Status.SUCCESS) {
                    // Any status other than SUCCESS, LOADING included, is ignored for this kind.
                    fragment.openBatchEdit()
                }
            }
        }
        return Unit
    }
}
