package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.lazylist.ListItemScope
import app.ui2.Headers
import com.jalrezo.masterapp.R

object MyDevicesHeader : (Any?, Any?, Any?) -> Any {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val itemScope = o as ListItemScope
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // Because of the short-circuit, x() runs only when bit 4 is set and bit 0 is clear;
        // otherwise the title is always emitted.
        if ((changed and 0b10001) == 0b10000 && (composer as ComposerImpl).x()) {
            composer.K()
        } else {
            Headers.SectionTitle(R.string.my_devices, composer, 0)
        }
        return Unit
    }
}
