/*
 * Wraps the chooser fragment as a no-argument function whose result depends on kind. Kind 0
 * returns the fragment's arguments Bundle and throws when none were set; any other kind returns
 * the fragment itself.
 */
package app.chooseproject

import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment

class ChooseProjectArgsProvider(
    private val fragment: ChooseProjectFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val f = fragment
                return f.arguments ?: throw IllegalStateException("Fragment ${f} has null arguments")
            }
            else -> return fragment
        }
    }
}
