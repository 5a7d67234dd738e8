/*
 * Checks how `PremiumProFragmentArgs.fromBundle` reads a navigation bundle. `paywallReason` is
 * required. `closeDestinationId` falls back to 0 and `trackingKeyOnPurchase` to null when they are
 * missing.
 */
package app.premium

import android.os.Bundle
import com.jalrezo.masterapp.iap.PaywallReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumProFragmentArgsTest {
    @Test
    fun paywallOpenedWithOnlyItsReasonClosesToNoDestination() {
        // Only the reason is put in the bundle, under the argument's exact key name.
        val bundle = Bundle().apply { putSerializable("paywallReason", PaywallReason.deviceLimit) }
        val args = PremiumProFragmentArgs.fromBundle(bundle)
        assertEquals(PaywallReason.deviceLimit, args.paywallReason)
        // 0 means no close destination was given.
        assertEquals(0, args.closeDestinationId)
        assertNull(args.trackingKeyOnPurchase)
    }

    /**
     * `fromBundle` rejects a bundle that lacks a required argument with an
     * `IllegalArgumentException`.
     */
    @Test(expected = IllegalArgumentException::class)
    fun paywallWithoutAReasonIsRefused() {
        // The bundle carries only an optional argument, so the required reason is missing.
        PremiumProFragmentArgs.fromBundle(Bundle().apply { putInt("closeDestinationId", 7) })
    }
}
