@file:JvmName("BlockingFirst")

package app.ble.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The current (first) value of a flow, read blocking: the own helper the decompiled code calls as `kotlin.collections.A_2.F`. */
fun <T> blockingFirst(flow: Flow<T>): T = runBlocking { flow.first() }
