package com.jalrezo.masterapp.enums

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface

/**
 * The stage of a project. Room stores the constant name; [all] is only a list filter.
 */
enum class ProjectState(val titleResId: Int) : CustomSegmentControlInterface {
    all(R.string.project_state_all),
    planned(R.string.project_state_planned),
    fermenting(R.string.project_state_fermenting),
    completed(R.string.project_state_completed);

    override fun title(context: Context): String = context.getString(titleResId)

    companion object {
        /** Maps a shown title back to its state; an unknown title gives all. */
        @JvmStatic
        fun ofTitle(title: String, context: Context): ProjectState =
            entries.firstOrNull { it.title(context) == title } ?: all

        /** The states the projects list offers as filters: all four where the app keeps project states, none otherwise. */
        @JvmStatic
        fun getAvailableProjectStatesByConfig(context: Context): List<ProjectState> =
            if (JalreZoApp.currentApp.supportsProjectStates) entries.toList() else emptyList()
    }
}
