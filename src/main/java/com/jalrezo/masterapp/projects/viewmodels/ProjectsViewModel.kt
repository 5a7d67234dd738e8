/*
 * Holds the projects screen's filter, sort and layout state as data-binding observables and
 * exposes four live project lists from RoomDB: one unfiltered, and one each for the planned,
 * fermenting and completed states. Each list is a switchMap on sortType, so posting a new sort
 * type replaces every query with one ordered the new way. onCreateClicked counts projects on the
 * io context and emits that count once.
 */
package com.jalrezo.masterapp.projects.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface
import com.jalrezo.masterapp.database.models.ProjectWithData
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.ProjectsSortType

class ProjectsViewModel : SortingViewModel() {

	// ----------- Logical ---------- \\
	var changedSorting: Boolean = false
	var newCreatedProjectId: Int? = null

	// ----------- UI ---------- \\
	var gridViewShown: ObservableBoolean = ObservableBoolean(false)
	var gridViewAvailable: ObservableBoolean = ObservableBoolean(true)

	/**
	 * Every ProjectState value, including all, is offered as a filter segment.
	 */
	var availableFilters: List<CustomSegmentControlInterface> = ProjectState.values().toList()
	var defaultFilter: ObservableField<ProjectState> = ObservableField(ProjectState.all)

	var sortNameSelected: ObservableBoolean = ObservableBoolean(false)
	var sortNameAscendingSelected: ObservableBoolean = ObservableBoolean(false)
	var sortCreatedAtSelected: ObservableBoolean = ObservableBoolean(false)
	var sortCreatedAtAscendingSelected: ObservableBoolean = ObservableBoolean(false)
	/**
	 * Updated-at is the only sort option selected at start, and it is descending because its
	 * ascending flag is false.
	 */
	var sortUpdatedAtSelected: ObservableBoolean = ObservableBoolean(true)
	var sortUpdatedAtAscendingSelected: ObservableBoolean = ObservableBoolean(false)

	var showFermentingCardSection: ObservableBoolean = ObservableBoolean(true)
	var showCompletedCardSection: ObservableBoolean = ObservableBoolean(true)

	// ----------- State ---------- \\
	var currentFilter: ProjectState = ProjectState.all
	var sortType: MutableLiveData<ProjectsSortType> =
		MutableLiveData(ProjectsSortType.preferredSortType())
	val projectsWithDataAll: LiveData<List<ProjectWithData>> =
		sortType.switchMap {
			// The lambda's argument is ignored and sortType.value is read instead; if that is
			// null, lastUpdatedDesc ordering is used.
			RoomDB.Project.readAllWithDataLive(sortType.value ?: ProjectsSortType.lastUpdatedDesc)
		}
	val projectsWithDataPlanned: LiveData<List<ProjectWithData>> =
		sortType.switchMap {
			RoomDB.Project.readAllWithDataByStateLive(
				ProjectState.planned,
				sortType.value ?: ProjectsSortType.lastUpdatedDesc
			)
		}
	val projectsWithDataFermenting: LiveData<List<ProjectWithData>> =
		sortType.switchMap {
			RoomDB.Project.readAllWithDataByStateLive(
				ProjectState.fermenting,
				sortType.value ?: ProjectsSortType.lastUpdatedDesc
			)
		}
	val projectsWithDataCompleted: LiveData<List<ProjectWithData>> =
		sortType.switchMap {
			RoomDB.Project.readAllWithDataByStateLive(
				ProjectState.completed,
				sortType.value ?: ProjectsSortType.lastUpdatedDesc
			)
		}


	/**
	 * Each call builds a new LiveData, so the count is read only once that LiveData gets an active
	 * observer.
	 */
	fun onCreateClicked(): LiveData<Int> = liveData(io) { onCreateClickedBlock() }

	/**
	 * Clears the three selection flags but leaves the three ascending flags unchanged.
	 */
	fun resetSortings() {
		sortNameSelected.set(false)
		sortCreatedAtSelected.set(false)
		sortUpdatedAtSelected.set(false)
	}

}

/**
 * Emits how many projects exist; the projects screen compares it with the free-tier limit.
 */
private suspend fun LiveDataScope<Int>.onCreateClickedBlock() {
	emit(RoomDB.Project.numberOfProjects().toInt())
}
