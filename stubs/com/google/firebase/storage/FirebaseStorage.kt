// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage is not served): an in-memory
// file store with only the members the app calls. It holds the files the app downloads (firmware packages),
// keyed by their URL; whoever runs the app puts them in with getReferenceFromUrl(url).putBytes(bytes).
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class FirebaseStorage private constructor() {
    internal val files = mutableMapOf<String, ByteArray>()

    fun getReferenceFromUrl(fullUrl: String): StorageReference = StorageReference(this, fullUrl)

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, private val url: String) {
    /** Writes the object's bytes into [destinationFile]; fails when no object is stored under this URL. */
    fun getFile(destinationFile: File): FileDownloadTask {
        val bytes = storage.files[url]
            ?: return FileDownloadTask(Tasks.forException(StorageException("Object does not exist at location.")))
        destinationFile.writeBytes(bytes)
        return FileDownloadTask(Tasks.forResult(FileDownloadTask.TaskSnapshot()))
    }

    fun putBytes(bytes: ByteArray): Task<Void?> {
        storage.files[url] = bytes.copyOf()
        return Tasks.forResult(null)
    }
}

class StorageException(message: String) : Exception(message)
