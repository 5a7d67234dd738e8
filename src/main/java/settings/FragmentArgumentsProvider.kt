/*
 * Supplies the fragment's argument bundle for kind 0 and fails at once when there is none; other
 * kinds return the fragment.
 */
package settings

import com.jalrezo.masterapp.settings.views.ContactSupportFragment

class FragmentArgumentsProvider(private val fragment: ContactSupportFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            else -> fragment
        }

    }
}
