/*
 * Emits a single date that lies seven days before the view model's current date, for its
 * recent-recordings flow.
 */
package com.jalrezo.masterapp.projects.recordings

import app.bytes.addDays
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class RecentDateCollector(private val viewModel: RecordingsViewModel2) {

    suspend fun collect(collector: FlowCollector<Date>) {
        val weekAgo = viewModel.currentDate.value
            .addDays(-7)
        collector.emit(weekAgo)
    }
}
