package web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Opens web links (written from its caller, the settings tab's help row). */
object LinkOpener {

    /** Shows [url] in the app that handles it, started with [options]; nothing when none can. */
    fun open(context: Context, url: String, options: Bundle?) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)), options)
        } catch (exception: ActivityNotFoundException) {
            // No app on the device handles the link.
        }
    }
}
