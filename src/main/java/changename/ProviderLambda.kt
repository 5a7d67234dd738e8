/*
 * Builds one lazily requested object from an untyped target, chosen by kind: a ViewModelStoreOwner
 * from a wrapped lambda, the input-method system service, a BaseInputConnection, a ConfigCache
 * over a PreferenceStore, or a shader sized to a brush span. The target's runtime type must match
 * its kind, or the cast throws ClassCastException.
 */
package changename

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import config.ConfigCache
import geometry.PackedSize
import input.InputMethodHost
import storage.PreferenceStore
import textinput.TextInputBridge
import textstyle.BrushSpan

public class ProviderLambda(private val target: Any, private val kind: Int): () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as ArgumentsLambda).invoke() as ViewModelStoreOwner
            1 -> {
                val systemService = ((target as InputMethodHost).view as View).context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            // Passing false creates the connection as not being a full editor.
            2 -> return BaseInputConnection((target as TextInputBridge).view, false)
            3 -> return (target as () -> Any?).invoke() as ViewModelStoreOwner
            4 -> return ConfigCache(target as PreferenceStore)
            5 -> return (target as () -> Any?).invoke() as ViewModelStoreOwner
            6 -> {
                val span = target as BrushSpan
                // An unspecified size (packed NaN pair) or an empty size gives no shader
                if ((span.size.value as PackedSize).packedValue != 9205357640488583168L) {
                    val sizeState = span.size
                    if (!PackedSize.isEmpty((sizeState.value as PackedSize).packedValue)) {
                        val packedSize = (sizeState.value as PackedSize).packedValue
                        // The high 32 bits hold the width's float bits and the low 32 bits hold
                        // the height's, so packed 0x42C8000043480000 gives width 100 and height
                        // 200.
                        return span.brush.createShader(androidx.compose.ui.geometry.Size(Float.fromBits((packedSize ushr 32).toInt()), Float.fromBits(packedSize.toInt())))
                    }
                }
                return null
            }
            else -> return (target as () -> Any?).invoke() as ViewModelStoreOwner
        }
    }
}
