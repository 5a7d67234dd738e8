package easydens

import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment

/**
 * The temperature coefficient screen's answers (written from its calls): kind 0 is the paywall's "hasPremium"
 * result (with premium now, the save is tried again); kind 1 is the saved coefficient (the screen closes).
 */
class PremiumStateLambda(private val fragment: TemperatureCoefficientFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        when (kind) {
            0 -> if (value) fragment.observePremiumState()
            else -> if (value) fragment.mainActivity()?.navigateBack()
        }
    }
}
