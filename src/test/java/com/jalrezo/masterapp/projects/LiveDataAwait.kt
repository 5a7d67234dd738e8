package com.jalrezo.masterapp.projects

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

private object NoValue

/**
 * Observes until the first value that [accept] takes arrives (Room and the view models' io work
 * post from other threads), running the main looper meanwhile.
 */
fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
    var result: Any? = NoValue
    val observer = Observer<T> { if (accept(it)) result = it }
    observeForever(observer)
    val end = System.currentTimeMillis() + 5000
    while (result === NoValue && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    removeObserver(observer)
    if (result === NoValue) fail("no value arrived")
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/** Runs the main looper until [done] holds (work launched on the view model's io context). */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    if (!done()) fail("condition not reached")
}
