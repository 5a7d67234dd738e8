/*
 * Checks SortToggleViewModel.setSortType from a start of createdAtAsc. Choosing an option of the
 * field already in effect flips the current direction, and choosing another field gives that
 * field's descending order.
 */
package app.settings

import android.os.Looper
import com.jalrezo.masterapp.enums.SortOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SortToggleViewModelTest {
    @Test
    fun choosingTheSameFieldFlipsTheDirectionAnotherFieldStartsDescending() {
        val viewModel = SortToggleViewModel(SortOption.createdAtAsc)
        fun choose(option: SortOption): SortOption? {
            viewModel.setSortType(option)
            // Runs pending main-looper work before sortLiveData is read.
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.sortLiveData.value
        }
        assertEquals(SortOption.createdAtDesc, choose(SortOption.createdAtAsc))
        assertEquals(SortOption.createdAtAsc, choose(SortOption.createdAtDesc))
        assertEquals(SortOption.alphabeticallyDesc, choose(SortOption.alphabeticallyAsc))
    }
}
