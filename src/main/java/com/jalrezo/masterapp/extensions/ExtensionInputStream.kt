/*
 * Copies a stream into a file in 4096-byte chunks, and closes both the stream and the file even if
 * a write throws.
 */
package com.jalrezo.masterapp.extensions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

@Throws(IOException::class)
fun InputStream.toFile(file: File) {
    use { input ->
        FileOutputStream(file).use { lFileOutputStream ->
            val buffer = ByteArray(4096)
            while (true) {
                val read = input.read(buffer)
                // read returns -1 only at the end of the stream.
                if (read < 0) break
                lFileOutputStream.write(buffer, 0, read)
            }
            lFileOutputStream.flush()
        }
    }
}
