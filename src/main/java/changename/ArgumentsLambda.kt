/*
 * Returns on invoke the fragment's arguments for kind 0, throwing when they are null, or the
 * fragment itself for any other kind.
 */
package changename

import com.jalrezo.masterapp.settings.device_settings.change_name.views.ChangeNameFragment

public class ArgumentsLambda(private  val fragment: ChangeNameFragment, private val kind: Int): () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
