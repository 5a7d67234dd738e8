/*
 * Supplies the dialog fragment's arguments Bundle for kind 0, throwing IllegalStateException when
 * none are set, and the fragment itself for any other kind.
 */
package addbatch.navigation

import com.jalrezo.masterapp.projects.add.AddBatchDialogFragment

class FragmentArgumentsProvider(
    private val kind: Int,
    private val fragment: AddBatchDialogFragment
) {

    operator fun invoke(): Any = when (kind) {
        0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")

        else -> fragment
    }
}
