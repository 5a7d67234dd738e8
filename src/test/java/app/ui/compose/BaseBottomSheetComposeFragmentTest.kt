/*
 * Shows a minimal bottom sheet in a Robolectric activity and checks what the base class wires up:
 * the binding's lifecycle owner, the view model, a hidden app bar, composed content, and the
 * preparation and sheet-view callbacks. NotesSheet only records what the base class hands it, and
 * the test reads those records once the main looper has run the pending fragment transaction.
 */
package app.ui.compose

import android.view.View
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.ui.binding.ComposeBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

class NotesSheet : BaseBottomSheetComposeFragment<NoViewModel>() {
   override val viewModel: NoViewModel by viewModels()
   /**
    * The test expects the app bar to be GONE when this is false.
    */
   override val isComposeVisible: Boolean = false
   /**
    * Counts the onPrepare calls so the test can check there is exactly one.
    */
   var prepared = 0
   /**
    * Holds the view passed to onSheet, so the test can check its id.
    */
   var sheet: View? = null

   override fun onPrepare() { prepared++ }

   override fun onSheet(sheet: View) { this.sheet = sheet }

   @Composable
   override fun ComposeView() { Text("Notes") }
}

@RunWith(RobolectricTestRunner::class)
class BaseBottomSheetComposeFragmentTest {
   @Test
   fun sheetInflatesItsBindingBindsTheViewModelOwnerAndShowsTheComposeContent() {
      val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
      val sheet = NotesSheet()
      sheet.show(activity.supportFragmentManager, "notes")
      // show commits its fragment transaction asynchronously, so idling the main looper creates
      // the view and binding before anything is asserted.
      ShadowLooper.idleMainLooper()

      // The binding is cast to ComposeBinding to reach its app bar and compose view.
      val binding = sheet.binding as ComposeBinding
      assertSame(sheet.viewLifecycleOwner, binding.lifecycleOwner)
      assertNotNull(sheet.viewModel)
      assertEquals(View.GONE, binding.appBar.root.visibility)
      assertTrue(binding.composeView.hasComposition)

      // the dialog prepares the fragment once attached and hands it material's sheet view
      assertEquals(1, sheet.prepared)
      assertEquals(com.google.android.material.R.id.design_bottom_sheet, sheet.sheet!!.id)
   }
}
