/*
 * Returns, per index, the fragment's arguments Bundle for index 0, throwing IllegalStateException
 * if it is null, or the fragment itself for any other index.
 */
package app.callbacks

import com.jalrezo.masterapp.settings.device_settings.views.EasyDens1SettingsFragment

class EasyDens1OwnerSupplier(
    private val fragment: EasyDens1SettingsFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val argsFragment = fragment
                argsFragment.arguments
                    ?: throw IllegalStateException("Fragment $argsFragment has null arguments")
            }
            else -> fragment
        }
    }
}
