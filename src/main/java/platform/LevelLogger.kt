package platform

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level

/** Logs at a java.util.logging level. */
interface LevelLogger {
    fun logMessage(level: Level, msg: String)
    fun logWithStack(level: Level, msg: String, err: Throwable)
}

object ThreadFactories {
    /** Daemon threads named from [pattern], its %d filled with 0, 1, 2, ... */
    fun named(pattern: String): ThreadFactory {
        val count = AtomicInteger()
        return ThreadFactory { runnable ->
            Thread(runnable, String.format(pattern, count.getAndIncrement())).apply { isDaemon = true }
        }
    }
}
