package zalranex.ui

import com.jalrezo.masterapp.projects.wort_correction.ProjectZalraNexFragment

// Kind 0 yields the fragment's arguments, any other kind the fragment itself.
class FragmentArgumentSource(private val fragment: ProjectZalraNexFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Null arguments fail fast here instead of handing a null Bundle to the caller.
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
