package app.logs

import androidx.room.withTransaction
import app.repository.LogBuffer

/**
 * Suspends to empty the logEvent table inside a DB transaction.
 */
class ClearLogsTransaction(
    private val viewModel: LogViewModel,
) {
    suspend fun run() {
        // Throws ClassCastException unless the repository is a LogBuffer.
        val dao = (viewModel.logRepository as LogBuffer).dao
        // deleteAll runs inside one Room transaction.
        dao.db.withTransaction {
            dao.deleteAll()
        }
    }
}
