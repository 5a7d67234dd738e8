/*
 * Holds two observable label strings on a sorting view model: an empty label and a format label
 * starting as "-- %".
 */
package app.devicestate

import app.observable.ObservableString
import app.viewmodel2.SortingViewModel

class TextLabelsViewModel : SortingViewModel() {
    val emptyLabel = ObservableString("")
    val formatLabel = ObservableString("-- %")
}
