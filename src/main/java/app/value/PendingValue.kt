package app.value

/** A response body handed on to a [app.handler.PendingValueHandler] (written from `app/repository/SessionStateEmitter`). */
interface PendingValue
