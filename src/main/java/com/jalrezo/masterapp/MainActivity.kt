package com.jalrezo.masterapp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import java.util.UUID
import androidx.annotation.ColorRes
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.di.MessageDialogTask
import com.jalrezo.masterapp.measurement.views.MeasurementFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.iap.IAPManager
import app.feed.view.BoundView
import com.jalrezo.masterapp.base.views.BaseFragment
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.DialogFragment
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManager
import com.jalrezo.masterapp.bluetooth.services.BluetoothServiceBase
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.projects.views.ProjectsFragment
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import com.jalrezo.masterapp.settings.device_settings.update.views.ForceEasyDeviceUpdateFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import com.jalrezo.masterapp.tools.views.ToolsListFragment
import com.jalrezo.masterapp.custom_views.image_views.TopNavigationButtonImageView
import com.jalrezo.masterapp.custom_views.text_views.TopNavigationButtonTextView

/** The tabs of the bottom navigation, in the order of its menu; each keeps its own stack of screens. */
enum class ACTIVE_TAB(@IdRes val menuItemId: Int) {
   MEASURE(R.id.measure), PROJECTS(R.id.projects), TOOLS(R.id.tools), SETTINGS(R.id.settings);

   companion object {
      fun ofMenuItem(@IdRes itemId: Int): ACTIVE_TAB = entries.first { it.menuItemId == itemId }
   }
}

/** Told when the user picks another device type in the top bar's device selector. */
interface TopNavigationDeviceSelectorInterface {
   fun changedTo(value: MeasureType)
}

/**
 * The app's single activity: hosts the screens in activity_main and the popups, bottom sheets and
 * top-bar state that the fragments ask it for through BaseFragment.mainActivity().
 */
class MainActivity : AppCompatActivity(), BluetoothServiceBase.BluetoothServiceListener {
   val globalPopupsKey: String = "global"

   private companion object {
      const val STATE_ACTIVE_TAB = "activeTab"
      const val ONBOARDING_FINISHED = "onboardingFinished"
   }

   private var bottomSheet: DialogFragment? = null

   /**
    * The first screen of each tab. A tab's root screen is named here once its part is in the build
    * (measure: ConnectFragment, projects: ProjectsFragment, tools: ToolsListFragment); a tab without
    * one starts empty and fills with the screens added to it.
    */
   private val tabRoots: Map<ACTIVE_TAB, () -> Fragment> = mapOf(
      ACTIVE_TAB.MEASURE to { MeasurementFragment.newInstance(DeviceGroup.easydens) },
      ACTIVE_TAB.PROJECTS to { ProjectsFragment() },
      ACTIVE_TAB.TOOLS to { ToolsListFragment() },
      ACTIVE_TAB.SETTINGS to { SettingsFragment() },
   )

   /** The screens of each tab, the shown one last. */
   private val tabStacks: Map<ACTIVE_TAB, MutableList<Fragment>> = ACTIVE_TAB.entries.associateWith { mutableListOf() }

   var activeTab: ACTIVE_TAB = ACTIVE_TAB.MEASURE
      private set

   private var navigationPossible = true
   private var topNavigationDeviceSelectorCallback: TopNavigationDeviceSelectorInterface? = null

   /** Holds the top bar's selected device type, which the top navigation binding reads. */
   val viewModel: MainActivityViewModel by viewModels()

   /** The one manager of the Bluetooth devices; this activity is the first listener of every device's service. */
   var bluetoothDeviceManager: BluetoothDeviceManager? = null
      private set

   private val bottomNav: BottomNavigationView
      get() = findViewById(R.id.bottomNav)

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_main)
      // After a recreate the fragment manager brings the screens back; they return to their tabs by tag.
      savedInstanceState?.let { state ->
         activeTab = ACTIVE_TAB.valueOf(state.getString(STATE_ACTIVE_TAB)!!)
         for (tab in ACTIVE_TAB.entries) {
            state.getStringArrayList(tab.name)?.mapNotNullTo(tabStacks.getValue(tab)) { supportFragmentManager.findFragmentByTag(it) }
         }
      }
      bluetoothDeviceManager = BluetoothDeviceManager(applicationContext, this)
      viewModel.saveCurrentLogsAndDeleteOldLogs()
      IAPManager.setupBillingClient(applicationContext)
      bottomNav.setOnItemSelectedListener { item ->
         if (navigationPossible) selectTab(ACTIVE_TAB.ofMenuItem(item.itemId))
         navigationPossible
      }
      // Tapping the shown tab again takes it back to its first screen.
      bottomNav.setOnItemReselectedListener { item -> if (navigationPossible) resetTab(ACTIVE_TAB.ofMenuItem(item.itemId)) }
      onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
         override fun handleOnBackPressed() {
            val stack = tabStacks.getValue(activeTab)
            // Back (and navigateBack) from an overlay screen closes the overlay, unless it takes the press itself.
            val overlay = supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder)
            if (overlay != null) {
               if ((overlay as? BaseFragment<*, *>)?.onBackPressed() != true) removeOverlayFragment()
               return
            }
            // The shown screen may take the back press itself (closing a sheet, leaving an edit mode).
            if (currentFragment?.onBackPressed() == true) return
            if (stack.size > 1) {
               val top = stack.removeAt(stack.size - 1)
               (top as? BaseFragment<*, *>)?.hide()
               supportFragmentManager.beginTransaction().remove(top).show(stack.last()).commit()
               (stack.last() as? BaseFragment<*, *>)?.show()
            } else {
               // Back on a tab's first screen leaves the app, as the system would.
               isEnabled = false
               onBackPressedDispatcher.onBackPressed()
               isEnabled = true
            }
         }
      })
      findViewById<View>(R.id.layout_top_navigation_device_selector_easydens_container).setOnClickListener {
         onTopNavigationDeviceSelected(MeasureType.densitymeter)
      }
      findViewById<View>(R.id.layout_top_navigation_device_selector_smartref_container).setOnClickListener {
         onTopNavigationDeviceSelected(MeasureType.refractometer)
      }
      if (savedInstanceState == null) showTab(activeTab)
      // At the first start the onboarding sheet (the apps, the running one preselected) shows until it is
      // finished (onOnboardingFinished).
      if (savedInstanceState == null && !getPreferences(MODE_PRIVATE).getBoolean(ONBOARDING_FINISHED, false)) {
         com.jalrezo.masterapp.onboarding.OnboardingFragment().show(supportFragmentManager, null)
      }
   }

   /** Onboarding is done: it doesn't show at the next start, and the measure tab shows. */
   fun onOnboardingFinished() {
      getPreferences(MODE_PRIVATE).edit().putBoolean(ONBOARDING_FINISHED, true).apply()
      if (supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) is com.jalrezo.masterapp.onboarding.WelcomeFragment) removeOverlayFragment()
      bottomNav.selectedItemId = R.id.measure
   }

   override fun onSaveInstanceState(outState: Bundle) {
      super.onSaveInstanceState(outState)
      outState.putString(STATE_ACTIVE_TAB, activeTab.name)
      for ((tab, stack) in tabStacks) outState.putStringArrayList(tab.name, ArrayList(stack.map { it.tag }))
   }

   /** The screen shown in the main container: the last one of the active tab. */
   val currentShownFragment: Fragment?
      get() = tabStacks.getValue(activeTab).lastOrNull()

   val currentFragment: BaseFragment<*, *>?
      get() = currentShownFragment as? BaseFragment<*, *>

   /** Puts the screen over the shown one on the active tab; back returns to the one below. */
   fun addFragment(fragment: Fragment) {
      val stack = tabStacks.getValue(activeTab)
      val transaction = supportFragmentManager.beginTransaction()
      stack.lastOrNull()?.let {
         (it as? BaseFragment<*, *>)?.hide()
         transaction.hide(it)
      }
      // The new screen shows itself once its view is made (BaseFragment.onViewCreated).
      transaction.add(R.id.navHostContainer, fragment, UUID.randomUUID().toString())
      stack.add(fragment)
      transaction.commit()
   }

   private fun selectTab(tab: ACTIVE_TAB) {
      if (tab == activeTab) return
      tabStacks.getValue(activeTab).lastOrNull()?.let {
         (it as? BaseFragment<*, *>)?.hide()
         supportFragmentManager.beginTransaction().hide(it).commit()
      }
      activeTab = tab
      showTab(tab)
   }

   /** Shows the tab's last screen, starting the tab with its root screen the first time. */
   private fun showTab(tab: ACTIVE_TAB) {
      val stack = tabStacks.getValue(tab)
      if (stack.isEmpty()) {
         tabRoots[tab]?.invoke()?.let { addFragment(it) }
      } else {
         supportFragmentManager.beginTransaction().show(stack.last()).commit()
         (stack.last() as? BaseFragment<*, *>)?.show()
      }
   }

   /** Takes the tab back to its first screen; the screens above it are closed. */
   fun resetTab(tab: ACTIVE_TAB) {
      val stack = tabStacks.getValue(tab)
      if (stack.size <= 1) return
      val transaction = supportFragmentManager.beginTransaction()
      if (tab == activeTab) (stack.last() as? BaseFragment<*, *>)?.hide()
      while (stack.size > 1) transaction.remove(stack.removeAt(stack.size - 1))
      if (tab == activeTab) transaction.show(stack.first())
      transaction.commit()
      if (tab == activeTab) (stack.first() as? BaseFragment<*, *>)?.show()
   }

   /** The settings tab as tapped in the bottom navigation: opened, or back to its first screen when it is shown. */
   fun onBottomNavSettingsClicked(view: View?) {
      if (activeTab == ACTIVE_TAB.SETTINGS) resetTab(ACTIVE_TAB.SETTINGS)
      else bottomNav.selectedItemId = ACTIVE_TAB.SETTINGS.menuItemId
   }

   fun setBottomBadgeVisible(@IdRes menuItemId: Int, visible: Boolean) {
      bottomNav.getOrCreateBadge(menuItemId).isVisible = visible
   }

   fun setBottomNavigationSettingsBadge(visible: Boolean) {
      setBottomBadgeVisible(ACTIVE_TAB.SETTINGS.menuItemId, visible)
   }

   /** Overlay screens sit above the main container and the bars until they are removed. */
   fun addOverlayFragment(fragment: Fragment) {
      // The covered screen is hidden while the overlay shows and shown again (refreshed) when it closes.
      if (supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) == null) currentFragment?.hide()
      findViewById<View>(R.id.activity_main_overlay_fragment_holder).visibility = View.VISIBLE
      supportFragmentManager.beginTransaction().replace(R.id.activity_main_overlay_fragment_holder, fragment).commit()
   }

   fun removeOverlayFragment() {
      val overlay = supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) ?: return
      supportFragmentManager.beginTransaction().remove(overlay).commit()
      findViewById<View>(R.id.activity_main_overlay_fragment_holder).visibility = View.GONE
      currentFragment?.show()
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
   fun addTopNavigationButton(@DrawableRes icon: Int): TopNavigationButtonImageView =
      TopNavigationButtonImageView(this).apply { setImageResource(icon) }.also { findViewById<ViewGroup>(R.id.icons).addView(it) }

   fun addTopNavigationButton(text: String): TopNavigationButtonTextView =
      TopNavigationButtonTextView(this, text).also { findViewById<ViewGroup>(R.id.icons).addView(it) }

   fun removeButtons() {
      findViewById<ViewGroup>(R.id.icons).removeAllViews()
      findViewById<View>(R.id.layout_top_navigation_primary_button_iv).visibility = View.GONE
   }

   /** Shows the top bar's primary button with the icon; the caller sets what a tap does. */
   fun showPrimaryButton(@DrawableRes icon: Int): View =
      findViewById<ImageView>(R.id.layout_top_navigation_primary_button_iv).apply {
         setImageResource(icon)
         visibility = View.VISIBLE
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
      navigationPossible = possible
      findViewById<View>(R.id.bottomNav).isEnabled = possible
   }

   fun hideKeyboard() {
      val view = currentFocus ?: return
      (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
      view.clearFocus()
   }

   fun hideTopNavigationDeviceSelector() {
      findViewById<View>(R.id.layout_top_navigation_device_selector_container)?.visibility = View.GONE
   }

   fun showTopNavigationDeviceSelector() {
      findViewById<View>(R.id.layout_top_navigation_device_selector_container).visibility = View.VISIBLE
      markTopNavigationDeviceSelector()
   }

   fun registerTopNavigationDeviceSelectorCallback(callback: TopNavigationDeviceSelectorInterface) {
      topNavigationDeviceSelectorCallback = callback
   }

   fun unregisterTopNavigationDeviceSelectorCallback() {
      topNavigationDeviceSelectorCallback = null
   }

   fun getSelectedTopNavigationDeviceSelector(): MeasureType = viewModel.selectedDeviceMeasureType

   /** Selects the device type without telling the registered callback, as when a connected device decides it. */
   fun setSelectedTopNavigationDeviceSelector(measureType: MeasureType) {
      viewModel.selectedDeviceMeasureType = measureType
      markTopNavigationDeviceSelector()
   }

   private fun onTopNavigationDeviceSelected(measureType: MeasureType) {
      if (measureType == viewModel.selectedDeviceMeasureType) return
      setSelectedTopNavigationDeviceSelector(measureType)
      topNavigationDeviceSelectorCallback?.changedTo(measureType)
   }

   private fun markTopNavigationDeviceSelector() {
      val active = R.drawable.background_top_nav_bar_device_selector_active
      findViewById<View>(R.id.layout_top_navigation_device_selector_easydens_container)
         .setBackgroundResource(if (viewModel.selectedDeviceMeasureType == MeasureType.densitymeter) active else 0)
      findViewById<View>(R.id.layout_top_navigation_device_selector_smartref_container)
         .setBackgroundResource(if (viewModel.selectedDeviceMeasureType == MeasureType.refractometer) active else 0)
   }

   /** A null view name makes the popup global: it shows whichever screen is current. */
   fun addPopup(viewName: String?, text: String, isSticky: Boolean, actionTitle: String?, action: (() -> Unit)?) {
      runOnUiThread(MessageDialogTask(viewName, this, text, !isSticky, action ?: {}, actionTitle.orEmpty()))
   }

   fun dismissPopup(viewName: String?, text: String?) {
      val toasts = toastsByView[viewName ?: globalPopupsKey] ?: return
      toasts.filter { it.label == text }.forEach { shownToasts.remove(it)?.dismiss() }
      toasts.removeAll { it.label == text }
   }

   fun showPopupsOfView(viewName: String) {
      (toastsByView[viewName].orEmpty() + toastsByView[globalPopupsKey].orEmpty()).filter { !it.attached }.forEach {
         it.attached = true
         showToast(it)
      }
   }

   /** The toasts queued per view name by MessageDialogTask, global ones under globalPopupsKey. */
   val toastsByView: MutableMap<String, MutableList<BoundView>> = mutableMapOf()
   private val shownToasts = mutableMapOf<BoundView, Snackbar>()

   /** Shows a queued toast; a cancelable one goes by itself, and its button runs the toast's close callback. */
   fun showToast(toast: BoundView) {
      val container = findViewById<ViewGroup>(
         if (toast.cancelable) R.id.activity_main_non_sticky_toast_container else R.id.activity_main_sticky_toast_container
      ) ?: return
      val snackbar = Snackbar.make(container, toast.label, if (toast.cancelable) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE)
      if (toast.cancelText.isNotEmpty()) snackbar.setAction(toast.cancelText) { toast.closeCallback() }
      shownToasts[toast] = snackbar
      snackbar.show()
   }

   fun showToastsForView(viewName: String) {
      showPopupsOfView(viewName)
   }

   fun dismissAllPopupsOfView(viewName: String) {
      toastsByView.remove(viewName)?.forEach { shownToasts.remove(it)?.dismiss() }
   }

   fun hidePopupsOfView(viewName: String) {
      toastsByView[viewName]?.forEach {
         shownToasts.remove(it)?.dismiss()
         it.attached = false
      }
   }

   fun showBottomSheet(bottomSheet: DialogFragment) {
      this.bottomSheet = bottomSheet
      bottomSheet.show(supportFragmentManager, bottomSheet.javaClass.name)
   }

   /** Called by the sheet itself as it is dismissed or cancelled. */
   fun hideBottomSheet() {
      bottomSheet = null
   }

   /** Opens the app if it is installed. */
   fun launchApp(app: JalreZoApp) {
      packageManager.getLaunchIntentForPackage(app.bundleId)?.let { startActivity(it) }
   }

   /** Opens the app's page in the store app, or on the web where no store app is there. */
   fun openAppInStore(app: JalreZoApp) {
      try {
         startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.bundleId)))
      } catch (e: ActivityNotFoundException) {
         startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.appstoreUrl)))
      }
   }

   // The devices' messages show as global popups, so they reach whichever screen is shown.
   override fun showErrorMessage(bleDevice: BLEDevice, code: Int, message: String, sticky: Boolean) {
      addPopup(null, message, sticky, null, null)
   }

   override fun showErrorMessage(bleDevice: BLEDevice, code: Int, messageId: Int, sticky: Boolean) {
      showErrorMessage(bleDevice, code, getString(messageId), sticky)
   }

   override fun showWarningMessage(bleDevice: BLEDevice, code: Int, message: String, sticky: Boolean) {
      addPopup(null, message, sticky, null, null)
   }

   override fun showWarningMessage(bleDevice: BLEDevice, code: Int, messageId: Int, sticky: Boolean) {
      showWarningMessage(bleDevice, code, getString(messageId), sticky)
   }

   override fun showBatteryAlert(bleDevice: BLEDevice, message: String) {
      runOnUiThread {
         if (isFinishing) return@runOnUiThread
         AlertDialog.Builder(this)
            .setTitle(bleDevice.getDeviceName(this))
            .setMessage(message)
            .setPositiveButton(R.string.general_alert_ok_btn, null)
            .show()
      }
   }

   /** A device whose firmware must be updated gets the update screen; the bar takes no taps until it is done. */
   override fun showForceDeviceUpdate(bleDevice: BLEDevice, firmwareVersion: FirmwareVersion) {
      runOnUiThread {
         val fragment = ForceEasyDeviceUpdateFragment()
         fragment.arguments = Bundle().apply { putString(ForceEasyDeviceUpdateFragment.argFileUrl, firmwareVersion.software_file_url) }
         fragment.bleDevice = bleDevice
         fragment.minAppVersion = firmwareVersion.correctMinAppVersion
         setNavigationPossible(false)
         addFragment(fragment)
      }
   }

   override fun hideMessage(bleDevice: BLEDevice, messageId: Int) {
      hideMessage(bleDevice, getString(messageId))
   }

   override fun hideMessage(bleDevice: BLEDevice, message: String) {
      runOnUiThread { dismissPopup(null, message) }
   }

   // Added by part-account (P10): opens the premium page over the current screen for the old screens that ask for it.
   fun showPremiumFragment(fromFreeTrial: Boolean = false) = addOverlayFragment(com.jalrezo.masterapp.iap.views.PremiumMembershipFragment())
}
