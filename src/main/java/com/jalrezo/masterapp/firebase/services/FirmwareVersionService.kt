/*
 * Wraps Firebase calls for firmware releases. One function lists a device type's firmware
 * documents from Firestore, and another downloads a firmware file from Cloud Storage into a local
 * file. A third writes a fixed test document. Every function is asynchronous: the caller passes a
 * completion listener where one is accepted, and results arrive there.
 */
package com.jalrezo.masterapp.firebase.services

import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import java.io.File

object FirmwareVersionService {

    /**
     * The collection path comes from the device type. Sorting is by the software_version string,
     * so ordering is lexicographic: "1.10.0" comes before "1.9.0".
     */
    fun getAllFirmwareVersions(deviceType: BluetoothDeviceType, callback: OnCompleteListener<QuerySnapshot>) {
        FirebaseFirestore.getInstance().collection(deviceType.getFirmwarePath()).orderBy("software_version", Query.Direction.ASCENDING).get().addOnCompleteListener(callback)
    }

    /**
     * Adds a fixed three-field document to the "someTest" collection under an id Firestore
     * generates, so each call creates a new document.
     */
    fun testFirmwareVersion() {
        val hashMap = hashMapOf(
            "bunldeid" to "Android:com.jalrezo.distillerymeister",
            "last" to "Sample",
            "born" to 1815)
        FirebaseFirestore.getInstance().collection("someTest").add(hashMap)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    if (it.exception != null) {
                        it.exception!!.localizedMessage
                    }
                } else {
                    if (it.exception != null) {
                        it.exception!!.localizedMessage
                    }
                }
            }
    }

    /**
     * The url must be one FirebaseStorage can resolve to a reference. The file is written by the
     * download task, and the callback receives its snapshot on completion.
     */
    fun getFirmware(url: String, file: File, callback: OnCompleteListener<FileDownloadTask.TaskSnapshot>) {
        val storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(url)
        storageRef.getFile(file).addOnCompleteListener(callback)
    }
}
