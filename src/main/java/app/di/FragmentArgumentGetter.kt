/*
 * Supplies, as a function object, either the fragment's arguments (index 0) or the fragment itself
 * (any other index).
 */
package app.di

import com.jalrezo.masterapp.ScanBarcodeFragment

class FragmentArgumentGetter(
    private val `$receiver`: ScanBarcodeFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            // A fragment without arguments fails here with IllegalStateException instead of
            // returning null.
            0 -> return `$receiver`.arguments
                ?: throw IllegalStateException("Fragment " + `$receiver` + " has null arguments")
            else -> return `$receiver`
        }
    }
}
