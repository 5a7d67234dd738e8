package app.dfu

/** Whether a firmware update (DFU) was started in this run of the app (written from its caller, `ClickHandler` kind 0). */
object DfuState {
    @Volatile
    var updateStarted: Boolean = false
        private set

    fun onUpdateStarted() {
        updateStarted = true
    }
}
