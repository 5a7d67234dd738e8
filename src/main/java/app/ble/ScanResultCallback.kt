package app.ble

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManager
import com.jalrezo.masterapp.enums.DeviceType
import model.FoundDevice

/**
 * The repository's scan callback: each advertising instrument of a known kind joins the found devices once
 * (by address) and the list is posted, and a connecting scan connects it; a failed scan is logged. Written from BluetoothRepository.
 */
class ScanResultCallback(private val repository: BluetoothRepository) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        onDeviceFound(result)
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        results.forEach { onDeviceFound(it) }
    }

    override fun onScanFailed(errorCode: Int) {
        Log.v("BluetoothRepository", "Scan failed: $errorCode")
    }

    private fun onDeviceFound(result: ScanResult) {
        val type = DeviceType.fromType(BluetoothDeviceManager.scanResultType(result).type) ?: return
        if (!type.isApDevice()) return
        if (repository.foundDevices.any { it.device.address == result.device.address }) return
        repository.foundDevices.add(FoundDevice(result.device, type))
        repository.foundDevicesData.postValue(repository.foundDevices)
        // A connecting scan (startScan with shouldScan) connects what it finds, one instrument per family.
        if (repository.scanning) repository.connectDevice(result.device, type.deviceGroup)
    }
}
