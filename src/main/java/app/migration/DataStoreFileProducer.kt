package app.migration

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Names the file of the app's settings DataStore ([kind] 0, the only one the graph builds), in the
 * app's files folder where DataStore keeps its preference files.
 */
class DataStoreFileProducer(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile(if (kind == 0) "settings" else "settings$kind")
}
