package com.jalrezo.masterapp.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [block] in this scope after [timeMs] milliseconds; cancelled with the scope. */
fun CoroutineScope.launchAfter(timeMs: Long, block: () -> Unit): Job = launch {
    delay(timeMs)
    block()
}
