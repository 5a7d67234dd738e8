/*
 * Renders the "my devices" section title as a lazy-list item. It unpacks its three untyped
 * arguments as scope, Composer and changed flags, then forwards them to a composable lambda held
 * in its underlying function form.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.SectionTitle
import com.jalrezo.masterapp.R

object MyDevicesHeader : (Any?, Any?, Any?) -> Any {
    // The decompiled body (composer calls) as a composable lambda that this object hands its composer to.
    private val composable: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(stringResource(R.string.my_devices))
    }

    /**
     * Treating the composable as a plain Function3 lets invoke call it with an explicit composer
     * and flags from outside a composable context.
     */
    @Suppress("UNCHECKED_CAST")
    private val body = composable as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Arguments of the wrong type throw ClassCastException, and the result is always Unit.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val itemScope = o as LazyItemScope
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        body(itemScope, composer, changed)
        return Unit
    }
}
