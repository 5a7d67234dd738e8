/*
 * Hands out values from an OnboardingABVRootFragment on request. Kinds 0 to 5 give the host
 * activity's view-model store, creation extras or provider factory in two identical groups. Kind 6
 * gives the fragment's arguments, and any other kind gives the fragment.
 */
package measurement.abv.callbacks

import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVRootFragment
import kotlin.jvm.internal.Lambda

class OnboardingRootFragmentAccessor(
  @JvmField val fragment: OnboardingABVRootFragment,
  @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> fragment.requireActivity().viewModelStore
      1 -> fragment.requireActivity().defaultViewModelCreationExtras
      2 -> fragment.requireActivity().defaultViewModelProviderFactory

      3 -> fragment.requireActivity().viewModelStore
      4 -> fragment.requireActivity().defaultViewModelCreationExtras
      5 -> fragment.requireActivity().defaultViewModelProviderFactory

      // Missing arguments throw IllegalStateException naming the fragment instead of returning
      // null.
      6 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

      else -> fragment
    }
  }
}
