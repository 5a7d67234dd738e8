/*
 * Holds a LogRepository and exposes its logs as LiveData, which LogLoader builds on io.
 */
package app.logs

import androidx.lifecycle.liveData
import logging.LogRepository
import app.viewmodel2.SortingViewModel

class LogViewModel(val logRepository: LogRepository) : SortingViewModel() {

    val logs = liveData(io) { LogLoader(this@LogViewModel).run(this) }
}
