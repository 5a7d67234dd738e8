package correction

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.UUID

/** The batch a correction screen works on (written from its caller, `ProjectAlcoholCorrectionFragment`), argument "project". */
data class ProjectArgs(val project: UUID) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProjectArgs {
            bundle.classLoader = ProjectArgs::class.java.classLoader
            val project = bundle.getSerializable("project") as UUID?
                ?: throw IllegalArgumentException("Required argument \"project\" is missing and does not have an android:defaultValue")
            return ProjectArgs(project)
        }
    }
}
