/*
 * Inflates shared layouts and wraps them in their binding classes to check what each binding finds
 * and sets up. The checks cover the list in the swipeable cards layout, the banner of the splash
 * layout, two generated view bindings, and the enabled, progress and button states of the
 * text-and-button row.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.CustomViewCustomFormElementCheckSelectionBinding
import com.jalrezo.masterapp.databinding.ItemViewTabLayoutImageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shared layouts carry the tags and ids their bindings look up, the way the app's mapper builds them. */
@RunWith(RobolectricTestRunner::class)
class SharedBindingLayoutsTest {
   private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())

   @Test
   fun swipeableCardsBindingFindsItsListAndClearsTheBindingTags() {
      val root = inflater.inflate(R.layout.fragment_swipeable_info_cards, null)
      // The constructor does the work checked below: it clears the list's tag and attaches itself
      // to root.
      val binding = RecyclerItemBindingImpl(root)
      assertSame(root, binding.recyclerView.parent)
      assertNull(binding.recyclerView.tag)
      // getBinding reads the binding stored on the root view.
      assertSame(binding, androidx.databinding.DataBindingUtil.getBinding(root))
   }

   @Test
   fun splashBindingMapsItsBarsById() {
      val root = inflater.inflate(R.layout.activity_splash, null)
      // Built only for its effect on root, and the object itself is not kept.
      TopBarBannerBinding(root)
      assertNull(root.tag)
      assertEquals(View.VISIBLE, root.findViewById<View>(R.id.bannerContainer).visibility)
   }

   @Test
   fun viewBindingsOfTheTabAndTheCheckSelectionInflate() {
      val tab = ItemViewTabLayoutImageBinding.inflate(inflater)
      assertSame(tab.root, tab.image.parent)
      val check = CustomViewCustomFormElementCheckSelectionBinding.inflate(inflater)
      // The check icon starts invisible rather than gone, so it keeps its space in the layout.
      assertEquals(View.INVISIBLE, check.customViewCustomFormElementCheckSelectionIv.visibility)
   }

   @Test
   fun startTextEndButtonRowShowsProgressWhileProcessingAndTakesNoTapsThen() {
      val row = com.jalrezo.masterapp.databinding.LayoutFormStartTextEndButtonBindingImpl(null,
         inflater.inflate(R.layout.layout_form_start_text_end_button, null))
      row.setTextElement("EasyDens")
      row.setTextButton("Connect")
      row.setDisabled(false)
      row.executePendingBindings()
      val root = row.root as android.view.ViewGroup
      // The button is read as child 1 and the progress view as child 2, so the assertions depend
      // on the layout's child order.
      val button = root.getChildAt(1) as android.widget.TextView
      assertEquals("Connect", button.text.toString())
      assertEquals(true, root.isEnabled)

      // Processing hides the button, shows child 2 and disables the row.
      row.setProcessing(true)
      row.executePendingBindings()
      assertEquals(View.GONE, button.visibility)
      assertEquals(View.VISIBLE, root.getChildAt(2).visibility)
      assertEquals(false, root.isEnabled)
   }
}
