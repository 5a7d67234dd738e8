package com.jalrezo.masterapp

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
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

   /** The screen shown in the main container, the last one added. */
   val currentShownFragment: Fragment?
      get() = supportFragmentManager.findFragmentById(R.id.navHostContainer)

   fun addFragment(fragment: Fragment) {
      supportFragmentManager.beginTransaction().replace(R.id.navHostContainer, fragment).addToBackStack(null).commit()
   }

   /** Overlay screens sit above the main container and the bars until they are removed. */
   fun addOverlayFragment(fragment: Fragment) {
      findViewById<View>(R.id.activity_main_overlay_fragment_holder).visibility = View.VISIBLE
      supportFragmentManager.beginTransaction().replace(R.id.activity_main_overlay_fragment_holder, fragment).commit()
   }

   fun removeOverlayFragment() {
      val overlay = supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) ?: return
      supportFragmentManager.beginTransaction().remove(overlay).commit()
      findViewById<View>(R.id.activity_main_overlay_fragment_holder).visibility = View.GONE
   }

   fun navigateBack() {
      onBackPressedDispatcher.onBackPressed()
   }

   fun title(text: String) {
      findViewById<TextView>(R.id.title).text = text
   }

   fun setToolbarTitle(toolbarTitle: String?) {
      title(toolbarTitle.orEmpty())
   }

   fun showActionBar() {
      findViewById<View>(R.id.actionBar).visibility = View.VISIBLE
   }

   fun hideActionBar() {
      findViewById<View>(R.id.actionBar).visibility = View.GONE
   }

   fun setBackButton() {
      findViewById<View>(R.id.backButton).apply {
         visibility = View.VISIBLE
         setOnClickListener { navigateBack() }
      }
   }

   fun hideBackButton() {
      findViewById<View>(R.id.backButton).visibility = View.GONE
   }

   /** Adds an icon button at the end of the action bar; removeButtons takes them all away again. */
   fun addTopNavigationButton(@DrawableRes icon: Int): View =
      ImageView(this).apply { setImageResource(icon) }.also { findViewById<ViewGroup>(R.id.icons).addView(it) }

   fun addTopNavigationButton(text: String): View =
      TextView(this).apply { this.text = text }.also { findViewById<ViewGroup>(R.id.icons).addView(it) }

   fun removeButtons() {
      findViewById<ViewGroup>(R.id.icons).removeAllViews()
   }

   fun showOverlayLoadingView(text: String) {
      findViewById<TextView>(R.id.activity_main_overlay_loading_text).text = text
      findViewById<View>(R.id.activity_main_overlay_loading_view).visibility = View.VISIBLE
   }

   fun hideOverlayLoadingView() {
      findViewById<View>(R.id.activity_main_overlay_loading_view).visibility = View.GONE
   }

   fun setStatusBarColor(@ColorRes color: Int) {
      window.statusBarColor = ContextCompat.getColor(this, color)
   }

   fun setScreenBackground(@ColorRes background: Int, @ColorRes statusBar: Int) {
      findViewById<View>(R.id.navHostContainer).setBackgroundColor(ContextCompat.getColor(this, background))
      setStatusBarColor(statusBar)
   }

   /** While navigation isn't possible, the bottom bar takes no taps. */
   fun setNavigationPossible(possible: Boolean) {
      findViewById<View>(R.id.bottomNav).isEnabled = possible
   }

   fun hideKeyboard() {
      val view = currentFocus ?: return
      (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
      view.clearFocus()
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

   fun dismissAllPopupsOfView(viewName: String) { popupsByView.remove(viewName)?.forEach { it.shown?.dismiss() } }

   // Added by part-account (P10): opens the premium page over the current screen for the old screens that ask for it.
   fun showPremiumFragment(fromFreeTrial: Boolean = false) = addOverlayFragment(com.jalrezo.masterapp.iap.views.PremiumMembershipFragment())
}
