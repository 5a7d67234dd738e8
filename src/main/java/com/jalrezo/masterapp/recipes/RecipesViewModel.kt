package com.jalrezo.masterapp.recipes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.RecipeState
import app.repository.RecipeRepositoryImpl
import app.settings.SortToggleViewModel
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.enums.SortOption
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The recipes list's view model (BindingProvider branch 70; the obfuscated `r` of the adapters),
 * written from its callers (RecipesFragment, RecipesScreen, RecipesCallbackAdapter,
 * ReloadDataCoroutine): the recipes in the picked sort order, their count, the signed-in state and
 * the create dialog's flag.
 */
class RecipesViewModel(
    val recipeRepository: RecipeRepositoryImpl,
    val dataStoreRepository: MeasurementSettingsRepository,
) : SortingViewModel() {

    override val sortingHandler = SortToggleViewModel(SortOption.createdAtDesc)

    /** Raised by the create actions; the create dialog lowers it when a recipe was made. */
    val shouldShowCreateDialog = MutableLiveData(false)

    /** Signed in while the stored account (exportFlow) is set, as BaseSyncRepository.isLoggedIn reads it. */
    private val loggedIn: StateFlow<Boolean> =
        dataStoreRepository.exportFlow.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val recipes: LiveData<List<RecipeState>> = sortingHandler.sortLiveData.switchMap { recipesForSort(it ?: SortOption.createdAtDesc) }

    fun recipesForSort(sortOption: SortOption): LiveData<List<RecipeState>> =
        recipeRepository.getAllLiveWithData(sortOption)

    fun isLoggedIn(): StateFlow<Boolean> = loggedIn

    /** The number of recipes, counted again whenever the list changes. */
    fun numberOfRecipes(): LiveData<Long> = recipes.switchMap { liveData(io) { emit(recipeRepository.numberOfRecipes()) } }

    /** Fetches the account's recipes from the cloud and merges them into the local table. */
    suspend fun reloadData() {
        recipeRepository.loadRecipes()
    }
}
