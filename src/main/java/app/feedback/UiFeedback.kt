package app.feedback

import android.content.Context
import android.media.AudioManager
import com.jalrezo.masterapp.MasterApp

/** The short click the measuring screen gives when a measurement starts, ends or is saved. */
object UiFeedback {
    fun play() {
        (MasterApp.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).playSoundEffect(AudioManager.FX_KEY_CLICK)
    }
}
