package app.sync

import android.util.Log

/** Hands a failed sync's exception to the error reporter (written from its caller, `app/batch/detail/DispatchLambda` kind 26). */
class SyncErrorListener(val errorReporter: ErrorReporter = ErrorReporter()) {

    /** Reports exceptions to the log. */
    class ErrorReporter {
        fun report(exception: Exception) {
            Log.e("Sync", "sync failed", exception)
        }
    }
}
