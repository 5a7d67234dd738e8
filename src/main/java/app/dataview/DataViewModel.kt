package app.dataview

import app.viewmodel2.SortingViewModel

/**
 * A view model that loads its data on its io context (promotion/ActionLambda's default kind runs [load] through
 * DataLoader). Written from its caller; no built view model extends it yet.
 */
abstract class DataViewModel : SortingViewModel() {
    abstract suspend fun load()
}
