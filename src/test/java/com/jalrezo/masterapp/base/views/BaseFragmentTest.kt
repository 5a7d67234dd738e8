/*
 * Robolectric tests of what BaseFragment gives its screens. The tests cover binding inflation and
 * view-model wiring, popups, the toast layout's binding, and the error bottom sheet, including
 * after the activity is recreated. VersionScreen is the smallest concrete screen, so what the
 * tests observe comes from BaseFragment and the about layout. A class-level setup adds a binder
 * mapper for the two older layouts once, before any test inflates them. Each test builds
 * MainActivity, adds the screen and idles the main looper so the fragment transaction and posted
 * work finish before asserting. texts() flattens a view tree into its strings for the checks.
 */
package com.jalrezo.masterapp.base.views

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import app.feed.view.BoundView
import app.ui.binding.TitleSubtitleBindingImpl
import com.jalrezo.masterapp.BuildConfig
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.FragmentAboutBinding
import com.jalrezo.masterapp.databinding.FragmentAboutBindingImpl
import com.jalrezo.masterapp.databinding.FragmentInfoBottomSheetBindingImpl
import com.jalrezo.masterapp.custom_views.bottom_sheets.InfoBottomSheetFragment
import com.jalrezo.masterapp.settings.about.viewmodels.AboutViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Supplies only the layout id and an empty setupUI, leaving binding, view model and lifecycle
 * owner to BaseFragment; the view model type comes from the second type argument.
 */
class VersionScreen : BaseFragment<FragmentAboutBinding, AboutViewModel>() {
   override val layoutId: Int = R.layout.fragment_about
   override fun setupUI(view: View) {}
}

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {
   companion object {
      /** The old screens' layouts aren't named by the tree's DataBinderMapperImpl (newer generation); this maps
       *  fragment_about and the info sheet the way a generated mapper does. */
      @JvmStatic @BeforeClass
      fun mapOldLayouts() {
         // Reads DataBindingUtil's private static mapper by reflection; the cast assumes it is a
         // MergedDataBinderMapper, so the extra mapper is added to the set already registered.
         val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
         (field.get(null) as MergedDataBinderMapper).addMapper(object : DataBinderMapper() {
            // Picks the generated Impl class by layout id, then calls its (DataBindingComponent,
            // View) constructor reflectively so a null component can be passed through; any other
            // layout gives null and is left to the other mappers.
            override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
               // the constructors' component is @NonNull for Kotlin; the generated mappers pass null
               when (layoutId) {
                  R.layout.fragment_about -> FragmentAboutBindingImpl::class.java
                  R.layout.fragment_info_bottom_sheet -> FragmentInfoBottomSheetBindingImpl::class.java
                  else -> null
               }?.getConstructor(DataBindingComponent::class.java, View::class.java)?.newInstance(component, view)
            // Multi-root inflation, lookup by tag and BR names are not served by this mapper: each
            // returns null or 0.
            override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
            override fun getLayoutId(tag: String?): Int = 0
            override fun convertBrIdToString(id: Int): String? = null
         })
      }
   }

   /**
    * Walks the tree depth first and collects the text of every TextView, buttons included, with no
    * visibility check, so a count of 0 means the text is absent from the tree, not merely hidden.
    */
   private fun texts(view: View): List<String> = when (view) {
      is TextView -> listOf(view.text.toString())
      is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
      else -> emptyList()
   }

   @Test
   fun screenInflatesItsBindingAndBindsTheViewModelOfItsTypeArgument() {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      val screen = VersionScreen()
      activity.addFragment(screen)
      // Lets the add transaction commit and the view be created before binding and viewModel are
      // read.
      ShadowLooper.idleMainLooper()

      // The binding observes the fragment's view lifecycle, not the fragment's own lifecycle.
      assertSame(screen.viewLifecycleOwner, screen.binding.lifecycleOwner)
      assertTrue(screen.viewModel is AboutViewModel)
      assertSame(screen.viewModel, screen.binding.viewModel)
      // contains rather than equals, since the version name may sit inside a longer label; this
      // shows view-model data reached the layout.
      assertTrue(texts(screen.requireView()).any { it.contains(BuildConfig.VERSION_NAME) })
   }

   @Test
   fun popupOfTheScreenShowsBecauseShowingTheScreenMakesItsViewCurrent() {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      val screen = VersionScreen()
      activity.addFragment(screen)
      ShadowLooper.idleMainLooper()

      screen.addPopup("Calibrated")
      // A popup for another screen name is added alongside the screen's own, and only the screen's
      // own is expected in the window.
      activity.addPopup("other.Screen", "Elsewhere", false, null, null)
      ShadowLooper.idleMainLooper()
      // The decor view spans the whole window, so popups attached anywhere in it are counted;
      // exactly one "Calibrated" also rules out a duplicate.
      val shown = texts(activity.window.decorView)
      assertEquals(1, shown.count { it == "Calibrated" })
      assertEquals(0, shown.count { it == "Elsewhere" })
   }

   @Test
   fun toastShowsItsMessageAndHidesAnAbsentTitle() {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      val root = LayoutInflater.from(activity).inflate(R.layout.custom_view_toast, null)
      // Built straight from the inflated root without a fragment, so only the binding's own logic
      // is exercised.
      val binding = TitleSubtitleBindingImpl(root)
      // This item leaves title at its default, and the assertions expect the title view to be
      // GONE.
      binding.setItem(BoundView("projects", activity, "Batch saved", true, {}, "OK"))
      // Bindings are otherwise applied later, so this forces the views to reflect the item before
      // asserting.
      binding.executePendingBindings()
      assertEquals(View.GONE, binding.titleView.visibility)
      assertEquals("Batch saved", binding.detailView.text.toString())

      // Rebinding the same binding with a title also shows that visibility returns to VISIBLE.
      binding.setItem(BoundView("projects", activity, "Batch saved", true, {}, "OK", title = "Projects"))
      binding.executePendingBindings()
      assertEquals(View.VISIBLE, binding.titleView.visibility)
      assertEquals("Projects", binding.titleView.text.toString())
   }

   @Test
   fun errorSheetShowsTheModelAndItsButtonClosesTheSheetAndRunsTheCallback() {
      val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
      val screen = VersionScreen()
      activity.addFragment(screen)
      ShadowLooper.idleMainLooper()

      // Counts callback runs, so the click must run it exactly once.
      var retried = 0
      screen.showErrorSheet("Connection lost", "Bring the meter closer", "Retry", null) { retried++ }
      ShadowLooper.idleMainLooper()
      // single() fails if no sheet, or more than one, was added.
      val sheet = activity.supportFragmentManager.fragments.filterIsInstance<InfoBottomSheetFragment>().single()
      val shown = texts(sheet.requireView())
      // containsAll checks presence only, not the order of the texts.
      assertTrue(shown.containsAll(listOf("Connection lost", "Bring the meter closer", "Retry")))

      sheet.binding.primaryButton.performClick()
      ShadowLooper.idleMainLooper()
      assertEquals(1, retried)
      // After the click and an idle, the sheet must be gone from the fragment manager.
      assertTrue(activity.supportFragmentManager.fragments.none { it is InfoBottomSheetFragment })
   }

   @Test
   fun infoSheetRecreatedWithTheActivityClosesInsteadOfCrashing() {
      // The controller is kept so the activity can be recreated later.
      val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
      val screen = VersionScreen()
      controller.get().addFragment(screen)
      ShadowLooper.idleMainLooper()
      screen.showErrorSheet("Connection lost", "Bring the meter closer", "Retry", null) {}
      ShadowLooper.idleMainLooper()

      // After recreate, controller.get() returns the new activity, so the check looks at the
      // restored fragment manager; the test expects any restored sheet to be closed.
      controller.recreate()
      ShadowLooper.idleMainLooper()
      assertTrue(controller.get().supportFragmentManager.fragments.none { it is InfoBottomSheetFragment })
   }
}
