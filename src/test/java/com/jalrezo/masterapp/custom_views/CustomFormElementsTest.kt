/*
 * Builds three custom form views in a Robolectric context and checks what their child views, found
 * by id, show. Attributes come from Robolectric's attribute-set builder, the same route XML
 * inflation takes. Later setter calls are checked against those same child views. The switch row's
 * clicks and its switchOn call are recorded through its callback.
 */
package com.jalrezo.masterapp.custom_views

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementCheckSelection
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitch
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitchInterface
import com.jalrezo.masterapp.custom_views.custom_section.CustomStandardElement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomFormElementsTest {
   private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

   @Test
   fun checkSelectionReadsItsAttributesAndKeepsTheMarkSpaceWhenUnchecked() {
      // checkSelectionSelected set to true makes the mark visible from the start.
      val attrs = Robolectric.buildAttributeSet()
         .addAttribute(R.attr.checkSelectionLabel, "Plato")
         .addAttribute(R.attr.checkSelectionSelected, "true")
         .build()
      val view = CustomFormElementCheckSelection(context, attrs)
      val mark = view.findViewById<ImageView>(R.id.custom_view_custom_form_element_check_selection_iv)
      assertEquals("Plato", view.findViewById<TextView>(R.id.custom_view_custom_form_element_check_selection_tv).text.toString())
      assertEquals(View.VISIBLE, mark.visibility)

      // Unchecking leaves the mark INVISIBLE, so it keeps its space, while a null description
      // removes the description view with GONE.
      view.setChecked(false)
      view.setDescription(null)
      assertEquals(View.INVISIBLE, mark.visibility)
      assertEquals(View.GONE, view.findViewById<TextView>(R.id.description).visibility)
   }

   @Test
   fun switchRowClickFlipsTheSwitchAndTellsTheCallback() {
      val view = CustomFormElementSwitch(context)
      val told = mutableListOf<Boolean>()
      view.callback = object : CustomFormElementSwitchInterface {
         override fun checked(value: Boolean) { told += value }
      }
      // Each click on the row flips the switch and reports the new state: first true, then false.
      view.performClick()
      view.performClick()
      // switchOn also reports to the callback, which adds the third entry.
      view.switchOn(true)
      assertEquals(listOf(true, false, true), told)
      assertEquals(true, view.findViewById<Switch>(R.id.custom_view_custom_form_element_switch).isChecked)
   }

   @Test
   fun standardElementShowsArrowAndHidesBadgeUnlessTold() {
      val attrs = Robolectric.buildAttributeSet()
         .addAttribute(R.attr.mtvFirstText, "Unit")
         .addAttribute(R.attr.mtvSecondText, "°Plato")
         .build()
      val view = CustomStandardElement(context, attrs)
      // Built from attributes, the element shows its arrow and keeps the badge hidden until
      // showBadge(true).
      assertEquals(View.VISIBLE, view.findViewById<ImageView>(R.id.fragment_settings_measurement_mode_arrow).visibility)
      val badge = view.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_badge_tv)
      assertEquals(View.GONE, badge.visibility)
      assertEquals("°Plato", view.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_second_text).text.toString())

      view.showBadge(true)
      view.setSecondText("SG")
      assertEquals(View.VISIBLE, badge.visibility)
      assertEquals("SG", view.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_second_text).text.toString())

      // The three-argument constructor with false hides the arrow with GONE but leaves the second
      // text INVISIBLE.
      val plain = CustomStandardElement(context, "Mode", false)
      assertEquals(View.GONE, plain.findViewById<ImageView>(R.id.fragment_settings_measurement_mode_arrow).visibility)
      assertEquals(View.INVISIBLE, plain.findViewById<TextView>(R.id.custom_view_custom_form_element_standard_second_text).visibility)
   }
}
