package app.log

/** The error of a list that loaded empty (written from `app/repository/SessionStateEmitter`). */
object NoDataError : Exception("No data")
