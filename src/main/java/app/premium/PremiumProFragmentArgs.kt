/*
 * Parses the premium screen's navigation arguments from a Bundle into an immutable value. The
 * paywall reason is required, the close destination defaults to 0, and the tracking key may be
 * absent or null.
 */
package app.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.iap.PaywallReason
import java.io.Serializable

data class PremiumProFragmentArgs(
    val paywallReason: PaywallReason,
    val closeDestinationId: Int,
    val trackingKeyOnPurchase: String?
) : NavArgs {
    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumProFragmentArgs {
            // The class loader is set on the bundle before any read so that the stored
            // PaywallReason can be restored. A missing closeDestinationId yields 0.
            val closeDestinationId = when {
                bundle.apply { classLoader = PremiumProFragmentArgs::class.java.classLoader }
                    .containsKey("closeDestinationId") -> bundle.getInt("closeDestinationId")
                else -> 0
            }
            // A missing key and a key stored with a null value both throw
            // IllegalArgumentException.
            val paywallReason = when {
                bundle.containsKey("paywallReason") -> when {
                    // This test gives the same answer on every call. An enum passes it, because
                    // Java enums are Serializable, while a type that is neither Parcelable nor
                    // Serializable throws UnsupportedOperationException.
                    Parcelable::class.java.isAssignableFrom(PaywallReason::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaywallReason::class.java) ->
                        bundle.get("paywallReason") as PaywallReason? ?: throw IllegalArgumentException(
                            "Argument \"paywallReason\" is marked as non-null but was passed a null value."
                        )
                    else -> throw UnsupportedOperationException(
                        PaywallReason::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"paywallReason\" is missing and does not have an android:defaultValue"
                )
            }
            return PremiumProFragmentArgs(
                paywallReason = paywallReason,
                closeDestinationId = closeDestinationId,
                trackingKeyOnPurchase = when {
                    // A key that is present but holds a null string also yields null.
                    bundle.containsKey("trackingKeyOnPurchase") -> bundle.getString("trackingKeyOnPurchase")
                    else -> null
                }
            )
        }
    }

}
