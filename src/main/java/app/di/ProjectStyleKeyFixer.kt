package app.di

import com.jalrezo.masterapp.MasterApp

// Style keys without the fish style prefix are replaced by the prefix followed by the key's last character.
private class ProjectStyleKeyFixer(private val app: MasterApp) {

    suspend fun fix() {
        val newList = app.projectRepository.getAll().onEach { project ->
            if (project.styleIcon != "icv_project_style_fish_deault"
                && project.styleIcon?.startsWith("icv_project_style_fish__") != true
            ) {
                // Null keys stay null; for example, "icv_project_style_x3" becomes
                // "icv_project_style_fish__3".
                project.styleIcon = project.styleIcon?.let { "icv_project_style_fish__${it.last()}" }
            }
        }
        // Every project is written back and synced, including those whose key was unchanged.
        app.projectRepository.updateAndSync(newList, false)
    }
}
