package com.jalrezo.masterapp.projects.archive

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import archive.ArchivedObjectsFragment
import com.jalrezo.masterapp.data.model.remote.ApiProject
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of `ArchivedProjectsFragment` (the class Hilt generates for an entry-point fragment; not in the
 * tree, written as the decompiled Hilt bases do it): the fragment's component and the view-model factory of the
 * object graph, which builds `ArchivedProjectsViewModel` (branch 12).
 */
abstract class HiltArchivedProjectsFragment : ArchivedObjectsFragment<ApiProject, ArchivedProjectsViewModel>(),
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(super.getContext(), this).also { contextWrapper = it }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
