/*
 * Handles clicks on the ABV onboarding screen. Kind 0 navigates to the ABV measurement
 * destination, and any other kind opens a page chosen by which results the onboarding view model
 * holds. With no context, no page opens.
 */
package measurement.abv.callbacks

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.bytes.PackageUtils
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment
import links.AbvUrls
import links.LegalUrls
import links.SupportUrls
import app.navigation.navigate
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

/** Click callbacks, selected by [kind]. */
class OnboardingClickListener(@JvmField val fragment: OnboardingABVFragment, @JvmField val kind: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (kind) {
      0 -> fragment.navigate(ActionOnlyNavDirections(R.id.measureABVFragment), null)

      else -> {
        val abvEnabled = fragment.abvViewModel.abvValue.value != null
        val abwEnabled = fragment.abvViewModel.abwValue.value != null
        // Both or neither of the ABV and ABW values present picks the support page. Only ABV picks
        // AbvUrls.abv, and only ABW picks LegalUrls.ABV.
        val url = when {
          abvEnabled == abwEnabled -> SupportUrls.support
          abvEnabled -> AbvUrls.abv
          else -> LegalUrls.ABV
        }

        (fragment.context as FragmentContextWrapper?)?.let { PackageUtils.openUrl(it, url, fragment.presenter) }
      }
    }
  }
}
