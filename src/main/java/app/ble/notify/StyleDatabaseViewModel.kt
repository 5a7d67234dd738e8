/*
 * Hilt view model that exposes the DAO wrapper's style stream as database, fetched once when the
 * view model is created.
 */
package app.ble.notify

import app.repository.RoomDaoWrapper
import app.viewmodel2.SortingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StyleDatabaseViewModel @Inject constructor(dao: RoomDaoWrapper) : SortingViewModel() {

    val database = dao.observeStyles()

}
