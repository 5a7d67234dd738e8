/*
 * Supplies either the premium fragment's arguments bundle or the fragment itself, chosen by kind,
 * as a zero-argument function.
 */
package app.premium

import com.jalrezo.masterapp.iap.views.PremiumProFragment
import kotlin.jvm.internal.Lambda

class FragmentArgumentsProvider(
    private val fragment: PremiumProFragment,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (kind) {
        // Kind 0 throws when the fragment has no arguments, and every other kind returns the
        // fragment.
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
