/*
 * Reloads the view model's data, then sets isLoading to false. If reloadData throws, the flag
 * stays true.
 */
package com.jalrezo.masterapp.recipes

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ReloadDataCoroutine(
    private val viewModel: RecipesViewModel,
    private val isLoading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadData()
        isLoading.value = false
    }
}
