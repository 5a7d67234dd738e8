// Stand-ins for library internals that app/dispatch/DispatchRunnable reads (R8 merged the libraries' posted
// runnables into it): their classes are private, package-private or not served, so the merged bodies reach them
// under the short names the file imports. Written from that file's calls, called members only; nothing in the
// project constructs them.

package loaders

import android.content.Context
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.emoji2.text.EmojiCompat

/** emoji2's font-request metadata loader (package-private there): its lock, callback, helper and font fetch (kind 2). */
interface FontMetadataLoader {
    val lock: Any
    val callback: EmojiCompat.MetadataRepoLoaderCallback?
    val fontHelper: Any?
    val context: Context
    fun fetchFont(): FontInfo
    fun cleanUp()
}

/** A session controller: its sessions (kind 14), stopped when the store shuts down (the last kind). */
interface SessionController {
    val sessions: Any?
    fun stop()
}
