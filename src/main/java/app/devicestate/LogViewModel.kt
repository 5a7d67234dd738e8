/*
 * Keeps a log repository and four observable label strings on a sorting view model, with the
 * format label starting as "-- %".
 */
package app.devicestate

import logging.LogRepository
import app.observable.ObservableString
import app.viewmodel2.SortingViewModel

class LogViewModel(private val logRepository: LogRepository) : SortingViewModel() {
    val emptyLabel = ObservableString("")
    val formatLabel = ObservableString("-- %")
    val titleLabel = ObservableString("")
    val hintLabel = ObservableString("")
}
