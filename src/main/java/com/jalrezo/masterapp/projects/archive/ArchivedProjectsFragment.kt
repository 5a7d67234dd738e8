/*
 * Binds the archived-projects screen to its view model, which viewModels() creates lazily and
 * scopes to this fragment.
 */
package com.jalrezo.masterapp.projects.archive

import androidx.fragment.app.viewModels

class ArchivedProjectsFragment : HiltArchivedProjectsFragment() {

    private val viewModelLazy = viewModels<ArchivedProjectsViewModel>()

    override fun getViewModel(): ArchivedProjectsViewModel {
        return viewModelLazy.value
    }
}
