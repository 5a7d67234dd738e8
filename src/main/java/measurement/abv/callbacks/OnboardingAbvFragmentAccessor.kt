/*
 * Returns, by kind, the host activity's view-model store, creation extras or provider factory for
 * an OnboardingABVFragment, or the fragment itself for any other kind. requireActivity throws when
 * the fragment is detached.
 */
package measurement.abv.callbacks

import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment
import kotlin.jvm.internal.Lambda

class OnboardingAbvFragmentAccessor(
  @JvmField val fragment: OnboardingABVFragment,
  @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> fragment.requireActivity().viewModelStore
      1 -> fragment.requireActivity().defaultViewModelCreationExtras
      2 -> fragment.requireActivity().defaultViewModelProviderFactory

      else -> fragment
    }
  }
}
