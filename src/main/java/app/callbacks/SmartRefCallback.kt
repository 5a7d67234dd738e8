/*
 * A two-argument callback whose behaviour and whose owner and payload types depend on caseIndex.
 * Cases 0 and 1 navigate from the device management screen to a web destination, using a URL
 * string and a title taken from a string resource. Any other index checks a zero-adjustment
 * reading from a SmartRef device. It then either writes the computed correction or logs an error,
 * reports a disconnect event with the matching error code and, for a bad temperature only, clears
 * the service's values.
 */
package app.callbacks

import android.content.Context
import app.device.DeviceConnection
import app.repository.LogBuffer
import app.navigation.FragmentNavigator as FragmentNavigation
import app.ble.SmartRef1Service
import app.util.Messages
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error_codes.SmartRefErrorCodes
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment

/**
 * For cases 0 and 1, owner must be the fragment and payload a Context. Otherwise owner must be the
 * service and payload the device connection. A mismatch throws on the cast.
 */
class SmartRefCallback(val caseIndex: Int, val owner: Any?, val payload: Any?) : (Any?, Any?) -> Any {
    override fun invoke(o: Any?, o1: Any?): Any {
        when (caseIndex) {
            0 -> {
                // o must be the String passed to the action, and o1 must be an Int resource id
                // resolved through the payload Context. Cases 0 and 1 behave identically.
                FragmentNavigation.navigate(
                    owner as ManageDevicesComposeFragment,
                    ManageDevicesToWebAction(
                        (o as String),
                        (payload as Context).getString((o1 as Int)),
                    ),
                )
                return Unit
            }
            1 -> {
                FragmentNavigation.navigate(
                    owner as ManageDevicesComposeFragment,
                    ManageDevicesToWebAction(
                        (o as String),
                        (payload as Context).getString((o1 as Int)),
                    ),
                )
                return Unit
            }
            else -> {
                // In this branch o is the measured offset and o1 the temperature. Both must be
                // boxed Doubles, so an Int or Float argument throws ClassCastException.
                val offset = o as Double
                val temperature = o1 as Double
                val smartRef1Service = owner as SmartRef1Service
                val deviceConnection = payload as DeviceConnection
                // Only temperatures from 15.0 to 40.0 inclusive are accepted. For example, 14.9 is
                // rejected and 15.0 passes.
                if (temperature < 15.0 || temperature > 40.0) {
                    val measuredTemperatureNotValid = SmartRefErrorCodes.ZeroAdjustment.measuredTemperatureNotValid
                    (smartRef1Service.logRepository as LogBuffer).log(
                        Messages.build(
                            measuredTemperatureNotValid.code,
                            deviceConnection.device.name,
                            ", SmartRef | Set Zero Adjustment, error code: ",
                        ),
                        LogLevel.error,
                        "SmartRef1Service",
                        deviceConnection.deviceType,
                    )
                    smartRef1Service.bluetoothProvider.notifyDisconnectEvent(deviceConnection, measuredTemperatureNotValid)
                    // Only the temperature error clears the service's values. The other two error
                    // paths leave them as they are.
                    smartRef1Service.clearValues()
                } else {
                    // The reference index depends only on the temperature. It is compared below
                    // against the measured offset after correcting it by the first adjustment
                    // value.
                    val referenceIndex = MethodsWrapper.Helpers.RefractiveIndex.refractiveIndexAtTemperature(temperature)
                    // At least two adjustment values are needed, because index 0 corrects the
                    // offset and index 1 goes into the write.
                    if (deviceConnection.adjustmentValues.size < 2) {
                        val didntReceiveAdjustmentValues = SmartRefErrorCodes.ZeroAdjustment.didntReceiveAdjustmentValues
                        (smartRef1Service.logRepository as LogBuffer).log(
                            Messages.build(
                                didntReceiveAdjustmentValues.code,
                                deviceConnection.device.name,
                                ", SmartRef | Set Zero Adjustment, error code: ",
                            ),
                            LogLevel.error,
                            "SmartRef1Service",
                            deviceConnection.deviceType,
                        )
                        smartRef1Service.bluetoothProvider.notifyDisconnectEvent(deviceConnection, didntReceiveAdjustmentValues)
                    } else {
                        // Worked example: with a reference of 1.3330, an offset of 1.3340 and a
                        // first adjustment value of 0.0005, the corrected offset is 1.3335 and the
                        // difference is -0.0005.
                        val difference = referenceIndex - (offset - (deviceConnection.adjustmentValues[0] as Number).toDouble())
                        val abs = Math.abs(difference)
                        // The test is strict, so a magnitude of exactly 0.003 still passes. The
                        // -0.0005 of the example has a magnitude of 0.0005 and is written.
                        if (abs > 0.003) {
                            val offsetDifferenceOutOfLimit = SmartRefErrorCodes.ZeroAdjustment.offsetDifferenceOutOfLimit
                            (smartRef1Service.logRepository as LogBuffer).log(
                                Messages.build(
                                    offsetDifferenceOutOfLimit.code,
                                    deviceConnection.device.name,
                                    ", SmartRef | Set Zero Adjustment, error code: ",
                                ),
                                LogLevel.error,
                                "SmartRef1Service",
                                deviceConnection.deviceType,
                            )
                            smartRef1Service.bluetoothProvider.notifyDisconnectEvent(deviceConnection, offsetDifferenceOutOfLimit)
                        } else {
                            // The signed difference is written, not its absolute value, together
                            // with the second adjustment value.
                            smartRef1Service.writeZeroAdjustment(difference, (deviceConnection.adjustmentValues[1] as Number).toDouble())
                        }
                    }
                }
                // Every path of this branch, whether it succeeds or fails, returns Unit, so
                // callers learn the outcome only through the service's own side effects.
                return Unit
            }
        }
    }
}
