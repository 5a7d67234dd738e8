package com.jalrezo.masterapp

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.DialogFragment

/**
 * The app's single activity: hosts the screens in activity_main and the popups, bottom sheets and
 * top-bar state that the fragments ask it for through BaseFragment.mainActivity().
 */
class MainActivity : AppCompatActivity() {
   val globalPopupsKey: String = "global"

   private class Popup(val text: String, val isSticky: Boolean, val actionTitle: String?, val action: (() -> Unit)?) {
      var shown: Snackbar? = null
   }

   private val popupsByView = mutableMapOf<String, MutableList<Popup>>()
   private var shownView: String? = null
   private var bottomSheet: DialogFragment? = null

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_main)
   }

   fun setToolbarTitle(toolbarTitle: String?) {
      title = toolbarTitle
   }

   fun hideTopNavigationDeviceSelector() {
      findViewById<View>(R.id.icons)?.visibility = View.GONE
   }

   /** A null view name makes the popup global: it shows whichever screen is current. */
   fun addPopup(viewName: String?, text: String, isSticky: Boolean, actionTitle: String?, action: (() -> Unit)?) {
      runOnUiThread {
         val key = viewName ?: globalPopupsKey
         val popups = popupsByView.getOrPut(key) { mutableListOf() }
         if (popups.any { it.text == text }) return@runOnUiThread
         val popup = Popup(text, isSticky, actionTitle, action)
         popups.add(popup)
         if (viewName == null || viewName == shownView) show(popup)
      }
   }

   fun dismissPopup(viewName: String?, text: String) {
      val popups = popupsByView[viewName ?: globalPopupsKey] ?: return
      popups.filter { it.text == text }.forEach { it.shown?.dismiss() }
      popups.removeAll { it.text == text }
   }

   fun showPopupsOfView(viewName: String) {
      shownView = viewName
      (popupsByView[viewName].orEmpty() + popupsByView[globalPopupsKey].orEmpty()).filter { it.shown == null }.forEach { show(it) }
   }

   fun hidePopupsOfView(viewName: String) {
      if (shownView == viewName) shownView = null
      popupsByView[viewName]?.forEach { it.shown?.dismiss(); it.shown = null }
   }

   private fun show(popup: Popup) {
      val container = findViewById<ViewGroup>(
         if (popup.isSticky) R.id.activity_main_sticky_toast_container else R.id.activity_main_non_sticky_toast_container
      ) ?: return
      val snackbar = Snackbar.make(container, popup.text, if (popup.isSticky) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)
      if (popup.actionTitle != null && popup.action != null) snackbar.setAction(popup.actionTitle) { popup.action.invoke() }
      popup.shown = snackbar
      snackbar.show()
   }

   fun showBottomSheet(bottomSheet: DialogFragment) {
      this.bottomSheet = bottomSheet
      bottomSheet.show(supportFragmentManager, bottomSheet.javaClass.name)
   }

   /** Called by the sheet itself as it is dismissed or cancelled. */
   fun hideBottomSheet() {
      bottomSheet = null
   }
}
