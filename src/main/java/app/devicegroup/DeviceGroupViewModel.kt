package app.devicegroup

import androidx.lifecycle.ViewModel

// Written from its one call in app/compose/ComposeLambda2.kt (no other file holds it).
/** The device group's connect screen: [connect] starts the connection the screen hands it. */
class DeviceGroupViewModel(private val startConnection: () -> Unit) : ViewModel() {
    fun connect() = startConnection()
}
