/*
 * Tracks the active sort field and its direction, and flips the direction when the same field is
 * chosen again. The three booleans record the last field and isAscending records the direction.
 * setSortType updates them in order and then posts the combined SortOption to sortLiveData.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrezo.masterapp.enums.SortOption

class SortToggleViewModel(sortType: SortOption) : ViewModel() {

    var isAlphabeticalSort =
        sortType == SortOption.alphabeticallyAsc || sortType == SortOption.alphabeticallyDesc

    var isCreatedAtSort =
        sortType == SortOption.createdAtAsc || sortType == SortOption.createdAtDesc

    var isUpdatedAtSort =
        sortType == SortOption.updatedAtAsc || sortType == SortOption.updatedAtDesc

    /**
     * Direction comes from ordinal parity: an even ordinal counts as ascending.
     */
    var isAscending = sortType.ordinal % 2 == 0

    val sortLiveData = MutableLiveData<SortOption?>(sortType)

    fun setSortType(sortType: SortOption) {
        // This must run before the flags below change, because it compares against the previous
        // field. Choosing the current field flips the direction, while another field starts at
        // descending, and the direction of the passed option is ignored. For example, from
        // createdAtDesc, picking either created option gives createdAtAsc, and picking
        // alphabeticallyAsc gives alphabeticallyDesc.
        isAscending = when (sortType) {
            SortOption.alphabeticallyAsc, SortOption.alphabeticallyDesc -> {
                if (isAlphabeticalSort) !isAscending else false
            }

            SortOption.createdAtAsc, SortOption.createdAtDesc -> {
                if (isCreatedAtSort) !isAscending else false
            }

            SortOption.updatedAtAsc, SortOption.updatedAtDesc -> {
                if (isUpdatedAtSort) !isAscending else false
            }
        }
        isAlphabeticalSort =
            sortType == SortOption.alphabeticallyAsc || sortType == SortOption.alphabeticallyDesc

        isCreatedAtSort = sortType == SortOption.createdAtAsc || sortType == SortOption.createdAtDesc

        isUpdatedAtSort = sortType == SortOption.updatedAtAsc || sortType == SortOption.updatedAtDesc

        val result = when (sortType) {
            SortOption.alphabeticallyAsc, SortOption.alphabeticallyDesc -> {
                if (isAscending) SortOption.alphabeticallyAsc else SortOption.alphabeticallyDesc
            }

            SortOption.createdAtAsc, SortOption.createdAtDesc -> {
                if (isAscending) SortOption.createdAtAsc else SortOption.createdAtDesc
            }

            SortOption.updatedAtAsc, SortOption.updatedAtDesc -> {
                if (isAscending) SortOption.updatedAtAsc else SortOption.updatedAtDesc
            }
        }
        // postValue delivers on the main thread later, so observers see the result after this call
        // returns.
        sortLiveData.postValue(result)
    }
}
