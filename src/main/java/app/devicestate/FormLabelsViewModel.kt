/*
 * Holds five observable label strings on a sorting view model; the format label starts as "-- %"
 * and the other four start empty.
 */
package app.devicestate

import app.observable.ObservableString
import app.viewmodel2.SortingViewModel

class FormLabelsViewModel : SortingViewModel() {
    val emptyLabel = ObservableString("")
    val formatLabel = ObservableString("-- %")
    val titleLabel = ObservableString("")
    val subtitleLabel = ObservableString("")
    val hintLabel = ObservableString("")
}
