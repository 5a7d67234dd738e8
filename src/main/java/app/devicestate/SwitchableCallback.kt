/*
 * Wraps two callbacks for DeviceStateModel: kind 0 passes a device connection list to
 * updateDevices. Any other kind sets showEasydens to false through a compare-and-set loop, but
 * only when given false; null or true leave it unchanged.
 */
package app.devicestate

class SwitchableCallback(
    private val owner: DeviceStateModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> owner.updateDevices(arg as List<app.device.DeviceConnection>)
            else -> {
                if (arg as Boolean? == false) {
                    val state = owner.showEasydens
                    while (true) {
                        val previous = state.value
                        if (state.compareAndSet(previous, false)) {
                            break
                        }
                    }
                }
            }
        }
        return Unit
    }
}
