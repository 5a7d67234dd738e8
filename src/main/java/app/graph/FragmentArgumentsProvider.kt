/*
 * Zero-argument supplier tied to a MeisterGraphFragment: kind 0 returns its arguments Bundle and
 * throws IllegalStateException when none are set, and any other kind returns the fragment itself.
 */
package app.graph

import com.jalrezo.masterapp.graph.MeisterGraphFragment
import kotlin.jvm.internal.Lambda

class FragmentArgumentsProvider(val fragment: MeisterGraphFragment, val kind: Int) : Lambda<Any>(0), () -> Any {
   override fun invoke(): Any {
      if (kind != 0) {
         return fragment
      } else {
         val arguments = fragment.arguments
         if (arguments != null) {
            return arguments
         } else {
            throw IllegalStateException("Fragment $fragment has null arguments")
         }
      }
   }
}
