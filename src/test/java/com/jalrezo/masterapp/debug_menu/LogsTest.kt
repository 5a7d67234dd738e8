/*
 * Builds the logs screen by hand instead of through a fragment. A LogsViewModel with a permanent
 * observer loads one stored log, and the fragment_logs and item_view_logs layouts are inflated
 * into their generated binding classes. The adapter's bind then fills a row. The screen binding
 * gets a lifecycle owner fixed at RESUMED so its LiveData bindings update. After deleteLogs, the
 * list and the root's second child must swap visibility. awaitLogs bridges the view model's
 * background loading and the test thread.
 */
package com.jalrezo.masterapp.debug_menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.database.models.Log
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.databinding.FragmentLogsBindingImpl
import com.jalrezo.masterapp.databinding.ItemViewLogsBindingImpl
import com.jalrezo.masterapp.debug_menu.logs.adapters.LogsRecyclerViewAdapter
import com.jalrezo.masterapp.debug_menu.logs.viewmodels.LogsViewModel
import com.jalrezo.masterapp.utils.DateUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LogsTest {
    private val context = ApplicationProvider.getApplicationContext<MasterApp>()

    /**
     * Returns the logs list once it has exactly size entries. A null value or any other size keeps
     * polling, for up to 200 rounds of looper idling and 10 ms sleeps.
     */
    private fun awaitLogs(viewModel: LogsViewModel, size: Int): List<Log> {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            viewModel.logs.value?.let { if (it.size == size) return it }
            Thread.sleep(10)
        }
        throw AssertionError("logs never reached $size entries: ${viewModel.logs.value}")
    }

    @Test
    fun storedLogsAreListedWithTheirTimeAndDeletedOnRequest() {
        runBlocking {
            RoomDB.Log.insert("connected", date = 5_000L)
            RoomDB.Log.saveCurrentLogs()
        }
        val viewModel = LogsViewModel()
        // The empty observer makes logs active, so a source that loads only while observed starts
        // loading. It stays registered for the rest of the test.
        viewModel.logs.observeForever { }
        val logs = awaitLogs(viewModel, 1)

        val root = LayoutInflater.from(context).inflate(R.layout.fragment_logs, FrameLayout(context), false) as ViewGroup
        val screen = FragmentLogsBindingImpl(object : DataBindingComponent {}, root)
        // The binding needs a lifecycle owner to observe LiveData, and the registry is moved
        // straight to RESUMED so observation is live at once.
        screen.lifecycleOwner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        screen.setViewModel(viewModel)
        screen.executePendingBindings()
        assertEquals(View.VISIBLE, screen.fragmentLogsRecyclerView.visibility)
        assertEquals(View.GONE, root.getChildAt(1).visibility)

        val rowRoot = LayoutInflater.from(context).inflate(R.layout.item_view_logs, FrameLayout(context), false) as ViewGroup
        val row = ItemViewLogsBindingImpl(object : DataBindingComponent {}, rowRoot)
        // The adapter's bind is called directly on a holder wrapping the row binding, with no
        // RecyclerView involved.
        LogsRecyclerViewAdapter(context).bind(logs[0], BaseViewHolder(row))
        row.executePendingBindings()
        // The row's first text must be the date formatted by DateUtil.getDebugTime, so 5_000L has
        // to come out the same way in the row and in the assertion.
        assertEquals(DateUtil.getDebugTime(5_000L), (rowRoot.getChildAt(0) as TextView).text.toString())
        assertEquals("connected", (rowRoot.getChildAt(1) as TextView).text.toString())

        viewModel.deleteLogs()
        awaitLogs(viewModel, 0)
        // logs changed after the binding last ran, so bindings are executed again before
        // visibility is checked.
        screen.executePendingBindings()
        assertEquals(View.GONE, screen.fragmentLogsRecyclerView.visibility)
        assertEquals(View.VISIBLE, root.getChildAt(1).visibility)
    }
}
