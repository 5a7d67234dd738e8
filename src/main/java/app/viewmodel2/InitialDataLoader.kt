package app.viewmodel2

class InitialDataLoader(private val viewModel: DataViewModel) {
    /**
     * Suspends until the initial load finishes, in the caller's context.
     */
    suspend fun load() {
        viewModel.initialDataLoad()
    }
}
