package app.viewmodel2

/**
 * A one-off event a view model hands to its screen (SortingViewModel.genericEffect).
 */
interface Effect
