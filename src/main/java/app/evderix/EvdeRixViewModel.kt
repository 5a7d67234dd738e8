/*
 * Declares the EvdeRix screen's view model, which adds nothing to SortingViewModel.
 */
package app.evderix

import app.viewmodel2.SortingViewModel

class EvdeRixViewModel : SortingViewModel()
