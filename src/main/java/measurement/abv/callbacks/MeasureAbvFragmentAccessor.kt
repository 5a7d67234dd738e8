/*
 * Hands out values from a MeasureAbvFragment on request. Kinds 0 to 5 return the host activity's
 * view-model store, creation extras or provider factory in two identical groups of three, and any
 * other kind returns the fragment.
 */
package measurement.abv.callbacks

import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import kotlin.jvm.internal.Lambda

class MeasureAbvFragmentAccessor(
  @JvmField val fragment: MeasureAbvFragment,
  @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      // requireActivity throws IllegalStateException when the fragment is not attached to an
      // activity.
      0 -> fragment.requireActivity().viewModelStore
      1 -> fragment.requireActivity().defaultViewModelCreationExtras
      2 -> fragment.requireActivity().defaultViewModelProviderFactory

      3 -> fragment.requireActivity().viewModelStore
      4 -> fragment.requireActivity().defaultViewModelCreationExtras
      5 -> fragment.requireActivity().defaultViewModelProviderFactory

      else -> fragment
    }
  }
}
