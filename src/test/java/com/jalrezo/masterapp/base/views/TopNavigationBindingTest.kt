/*
 * Checks that the top navigation binding highlights the selector of MainActivityViewModel's
 * selected measure type. The selected selector gets the active font colour and its container a
 * background; the other selector gets the inactive colour. Changing the selected type redraws both
 * selectors once pending bindings run.
 */
package com.jalrezo.masterapp.base.views

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MainActivityViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.LayoutTopNavigationBindingImpl
import com.jalrezo.masterapp.enums.MeasureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopNavigationBindingTest {
   @Test
   fun selectorOfTheSelectedInstrumentIsHighlightedAndFollowsItsChange() {
      val context = ApplicationProvider.getApplicationContext<android.content.Context>()
      val root = LayoutInflater.from(context).inflate(R.layout.layout_top_navigation, null)
      // The binding is built directly from the inflated root with a null component and the
      // application context, with no activity needed.
      val binding = LayoutTopNavigationBindingImpl(null, root)
      val viewModel = MainActivityViewModel()
      binding.setViewModel(viewModel)
      // A fresh view model's selection is expected to be the EasyDens one, which the first
      // assertions check.
      binding.executePendingBindings()
      val active = ContextCompat.getColor(context, R.color.topNavigationDeviceSelectorActiveFont)
      val inactive = ContextCompat.getColor(context, R.color.topNavigationDeviceSelectorInactiveFont)
      assertEquals(active, binding.layoutTopNavigationDeviceSelectorEasydensTv.currentTextColor)
      assertEquals(inactive, binding.layoutTopNavigationDeviceSelectorSmartrefTv.currentTextColor)
      assertNotNull(binding.layoutTopNavigationDeviceSelectorEasydensContainer.background)

      // the view model notifies the binding, which redraws both selectors
      viewModel.selectedDeviceMeasureType = MeasureType.refractometer
      // The view model change only schedules a rebind; executing it makes the new colours visible.
      binding.executePendingBindings()
      assertEquals(inactive, binding.layoutTopNavigationDeviceSelectorEasydensTv.currentTextColor)
      assertEquals(active, binding.layoutTopNavigationDeviceSelectorSmartrefTv.currentTextColor)
      // The unselected container has its background cleared to null rather than set to another
      // drawable.
      assertNull(binding.layoutTopNavigationDeviceSelectorEasydensContainer.background)
   }
}
