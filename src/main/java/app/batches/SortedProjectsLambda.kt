/*
 * Turns one sort option and measure type pair into a saved sort preference plus a forwarded
 * project list LiveData.
 */
package app.batches

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.SortOption

class SortedProjectsLambda(
    private val viewModel: ProjectListViewModel,
    private val sortOption: SortOption?,
    private val measureType: MeasureType?,
) {
    // Persists the chosen sort order first, then streams the matching projects.
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        viewModel.dataStoreRepository.saveSortOption(sortOption!!)
        // MeasureType.none means no filter; a null type falls to the else branch and throws there,
        // as a null sortOption already does above.
        val listData = when (measureType) {
            MeasureType.none -> viewModel.projectRepository.getProjects(sortOption)
            else -> viewModel.projectRepository.getProjectsByMeasureType(measureType!!, sortOption)
        }
        @Suppress("UNCHECKED_CAST")
        scope.emitSource(listData as LiveData<Any?>)
    }
}
