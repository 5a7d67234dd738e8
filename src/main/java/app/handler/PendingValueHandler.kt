package app.handler

import app.value.PendingValue

/** Takes a response's body (written from `app/repository/SessionStateEmitter`). */
fun interface PendingValueHandler {
    suspend operator fun invoke(value: PendingValue)
}
