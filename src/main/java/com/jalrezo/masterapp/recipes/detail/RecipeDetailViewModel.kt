package com.jalrezo.masterapp.recipes.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.Recipe
import app.brewing.project.RecipeState
import app.repository.RecipeRepositoryImpl
import app.viewmodel2.SortingViewModel
import java.util.UUID

/**
 * The recipe detail's view model (BindingProvider branch 69), written from its callers
 * (RecipeDetailFragment, ActionInvoker): the shown recipe with its style and batches, the delete,
 * and the screen's flags.
 */
class RecipeDetailViewModel(
    val recipeRepository: RecipeRepositoryImpl,
    val dataStoreRepository: MeasurementSettingsRepository,
) : SortingViewModel() {

    private val recipeId = MutableLiveData<UUID>()

    /** The recipe of the last id given to [reload], with its style and batches, kept up to date. */
    val currentRecipe: LiveData<RecipeState> = recipeId.switchMap { recipeRepository.getLiveWithStyle(it) }

    /** Set once the recipe site's icon has loaded. */
    var faviconLoaded = false

    /** Raised by the menu's edit item; the edit dialog lowers it. */
    var showEditRecipeDialog by mutableStateOf(false)

    /** The recipe of this id with its style and batches (`app/batch/detail/DispatchLambda` kind 10 calls it). */
    fun observeRecipe(id: UUID): LiveData<RecipeState> = recipeRepository.getLiveWithStyle(id)

    fun reload(id: UUID) {
        if (recipeId.value != id) recipeId.value = id
    }

    /** Marks the recipe deleted and syncs it; the returned data emits once that is done. */
    fun delete(recipe: Recipe): LiveData<Unit> = liveData(io) {
        recipeRepository.delete(recipe)
        emit(Unit)
    }
}
