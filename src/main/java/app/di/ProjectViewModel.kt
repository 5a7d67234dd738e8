/*
 * ViewModel holding a project repository and a lazily created state flow of project lists that
 * starts empty.
 */
package app.di

import app.brewing.project.ZenmeVanEntity as Project
import app.repository.ProjectRepository
import app.viewmodel2.SortingViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ProjectViewModel(
    private val projectRepository: ProjectRepository
) : SortingViewModel() {

    private val lazyState by lazy { MutableStateFlow<List<Project>>(emptyList()) }
}
