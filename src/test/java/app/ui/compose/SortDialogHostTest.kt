/*
 * Hosts a compose screen backed by a sorting view model in the app's main activity. The test then
 * drives its sort menu through SortMenuClickListener, as a tap on a popup row would. The screen
 * counts create clicks, and the view model's sort handler starts at updated-at descending. The
 * test reads the handler's LiveData after idling the looper.
 */
package app.ui.compose

import android.view.View
import android.widget.PopupWindow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.settings.SortToggleViewModel
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.enums.SortOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

class SortedListViewModel : SortingViewModel() {
   /**
    * This is the starting option, and the first name pick in the test expects alphabeticallyDesc
    * from it.
    */
   override val sortingHandler = SortToggleViewModel(SortOption.updatedAtDesc)
}

class SortedListScreen : SortDialogHost<SortedListViewModel>() {
   override val viewModel: SortedListViewModel by viewModels()
   /**
    * Counts onCreateClicked calls made through the menu.
    */
   var created = 0

   override fun onCreateClicked() { created++ }

   @Composable
   override fun ComposeView() { Text("Batches") }
}

@RunWith(RobolectricTestRunner::class)
class SortDialogHostTest {
   @Test
   fun screenDrawsItsComposeContentAndItsSortMenuActsThroughTheHost() {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      val screen = SortedListScreen()
      activity.addFragment(screen)
      ShadowLooper.idleMainLooper()
      assertSame(screen.viewLifecycleOwner, screen.binding.lifecycleOwner)
      assertTrue(screen.binding.composeView.hasComposition)

      // A popup that is really showing on the screen's view, so the test can check that the
      // listener dismisses it.
      val popup = PopupWindow(View(activity), 100, 100).apply { showAtLocation(screen.requireView(), 0, 0, 0) }
      // Index 0 is the create row. It must call onCreateClicked once and close the popup.
      SortMenuClickListener(screen, popup, 0).onClick(null)
      assertEquals(1, screen.created)
      assertFalse(popup.isShowing)

      // sorting by name twice flips the direction
      SortMenuClickListener(screen, popup, 2).onClick(null)
      // Idling lets any posted LiveData update land before sortLiveData is read.
      ShadowLooper.idleMainLooper()
      assertEquals(SortOption.alphabeticallyDesc, screen.viewModel.sortingHandler.sortLiveData.value)
      SortMenuClickListener(screen, popup, 2).onClick(null)
      ShadowLooper.idleMainLooper()
      assertEquals(SortOption.alphabeticallyAsc, screen.viewModel.sortingHandler.sortLiveData.value)
   }
}
