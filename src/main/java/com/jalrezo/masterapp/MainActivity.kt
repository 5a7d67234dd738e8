package com.jalrezo.masterapp

import pagers.ScreenFragment
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.ble.BluetoothRepository
import app.ble.coroutines.MeasurementSettingsRepository
import app.bluetooth.viewmodel.BluetoothViewModel
import app.bluetooth.viewmodel.ConnectViewModel
import app.di.InjectableActivity
import app.di.MainActivityObserver
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.MainNavigationListener
import app.ui.binding.DataBindingBase
import android.widget.ImageView
import android.widget.TextView
import java.util.UUID
import androidx.annotation.ColorRes
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.di.MessageDialogTask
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
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import com.jalrezo.masterapp.settings.device_settings.update.views.ForceEasyDeviceUpdateFragment
import com.jalrezo.masterapp.custom_views.image_views.TopNavigationButtonImageView
import com.jalrezo.masterapp.custom_views.text_views.TopNavigationButtonTextView
import androidx.lifecycle.ViewModelProvider

/** The bottom items, in the order of their menu; each is a nested graph of the navigation graph. */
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
 * The app's single activity: hosts the navigation graph in navHostContainer, its bottom navigation running
 * through MainNavigationListener, and the popups, bottom sheets and top-bar state that the fragments ask it for
 * through BaseFragment.mainActivity(). The older screens that it opens with addFragment go over the graph.
 */
/** The newest generation's activity: InjectableActivity holds its Hilt activity component over MasterApp's graph. */
class MainActivity : InjectableActivity(), BluetoothServiceBase.BluetoothServiceListener {
   val globalPopupsKey: String = "global"

   private companion object {
      const val STATE_SCREENS = "screens"
      const val ONBOARDING_FINISHED = "onboardingFinished"
   }

   private var bottomSheet: DialogFragment? = null

   /** The older screens over the graph, the shown one last. */
   private val screens: MutableList<Fragment> = mutableListOf()

   lateinit var navController: NavController
      private set

   private val navigationListener = MainNavigationListener(this)

   /** The graph's entry whose screen (not a dialog) the top bar shows. */
   private var shownEntry: NavBackStackEntry? = null

   // The graph's one BluetoothRepository (the newer Bluetooth stack), which both view models watch.
   private val bluetoothViewModels = viewModelFactory {
      val repository = { (application as MasterApp).appContainer.favoritesRepository.get() as BluetoothRepository }
      initializer { BluetoothViewModel(repository()) }
      initializer { ConnectViewModel(repository()) }
   }

   val bluetoothViewModel: BluetoothViewModel by viewModels { bluetoothViewModels }

   val connectViewModel: ConnectViewModel by viewModels { bluetoothViewModels }

   /** Runs the sign-in's start-up tasks and loads the forced feed that the start shows (MainActivityObserver 8). */
   val signInViewModel: app.di.SignInViewModel by viewModels()

   override fun getLayoutResId(): Int = R.layout.activity_main

   override fun getViewModel(): app.di.SignInViewModel = signInViewModel

   /** The stored settings (the graph's MeasurementSettingsRepository). */
   val dataStoreRepository: MeasurementSettingsRepository
      get() = (application as MasterApp).dataStoreRepository

   /** Asks the user to turn Bluetooth on; MainNavigationListener hears the result. */
   val permissionLauncher: ActivityResultLauncher<Intent> =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult(), navigationListener)

   /** The bottom item that is selected. */
   val activeTab: ACTIVE_TAB
      get() = ACTIVE_TAB.ofMenuItem(bottomNav.selectedItemId)

   private var navigationPossible = true
   private var topNavigationDeviceSelectorCallback: TopNavigationDeviceSelectorInterface? = null

   /** Holds the top bar's selected device type, which the top navigation binding reads. */
   val viewModel: MainActivityViewModel by viewModels()

   /** The one manager of the Bluetooth devices; this activity is the first listener of every device's service. */
   var bluetoothDeviceManager: BluetoothDeviceManager? = null
      private set

   private val bottomNav: BottomNavigationView
      get() = (binding as DataBindingBase).bottomNav

   private val navHostFragment: NavHostFragment
      get() = supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment

   override fun onCreate(savedInstanceState: Bundle?) {
      // BaseComposeActivity inflates activity_main (the app's mapper builds MainActivityBinding) and sets its
      // variable 118 to getViewModel(), the SignInViewModel.
      super.onCreate(savedInstanceState)
      // After a recreate the fragment manager brings the host and the older screens back; they are found by tag.
      savedInstanceState?.getStringArrayList(STATE_SCREENS)?.mapNotNullTo(screens) { supportFragmentManager.findFragmentByTag(it) }
      if (savedInstanceState == null) {
         val host = NavHostFragment()
         supportFragmentManager.beginTransaction().add(R.id.navHostContainer, host).setPrimaryNavigationFragment(host).commitNow()
      }
      navController = navHostFragment.navController
      val graph = navController.navInflater.inflate(R.navigation.nav_graph)
      navController.graph = graph
      // A screen of the graph that closes takes its top-bar buttons along, and the bar reads the new destination's
      // label (its argument placeholders filled in) until its screen sets its own title; a dialog leaves the screen
      // below it and its bar as they are.
      navController.addOnDestinationChangedListener { controller, destination, arguments ->
         if (destination !is FloatingWindow && controller.currentBackStackEntry != shownEntry) {
            shownEntry = controller.currentBackStackEntry
            currentFragment?.hide() ?: removeButtons()
            title(destination.fillInLabel(this, arguments).orEmpty())
         }
      }
      NavigationUI.setupWithNavController(bottomNav, navController)
      bottomNav.setOnItemSelectedListener { item ->
         if (navigationPossible) {
            removeScreens()
            navigationListener.onNavigationItemSelected(item)
         }
         navigationPossible
      }
      ViewCompat.setOnApplyWindowInsetsListener(binding!!.root, navigationListener)
      bluetoothDeviceManager = BluetoothDeviceManager(applicationContext, this)
      observeBluetoothState()
      viewModel.saveCurrentLogsAndDeleteOldLogs()
      IAPManager.setupBillingClient(applicationContext)
      onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
         override fun handleOnBackPressed() {
            // Back (and navigateBack) from an overlay screen closes the overlay, unless it takes the press itself.
            val overlay = supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder)
            if (overlay != null) {
               if ((overlay as? BaseFragment<*, *>)?.onBackPressed() != true) removeOverlayFragment()
               return
            }
            // The shown screen may take the back press itself (closing a sheet, leaving an edit mode).
            if (currentFragment?.onBackPressed() == true) return
            if (screens.isNotEmpty()) {
               val top = screens.removeAt(screens.size - 1)
               (top as? BaseFragment<*, *>)?.hide()
               val transaction = supportFragmentManager.beginTransaction().remove(top)
               screens.lastOrNull()?.let { transaction.show(it) }
               transaction.commit()
               if (screens.isEmpty()) showGraph()
               (currentShownFragment as? BaseFragment<*, *>)?.show()
            } else if (!navController.popBackStack()) {
               // Back on a graph's first screen leaves the app, as the system would.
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
      if (screens.isNotEmpty()) hideGraph()
      // At the first start the onboarding sheet (the apps, the running one preselected) shows until it is
      // finished (onOnboardingFinished).
      if (savedInstanceState == null && !getPreferences(MODE_PRIVATE).getBoolean(ONBOARDING_FINISHED, false)) {
         com.jalrezo.masterapp.onboarding.OnboardingFragment().show(supportFragmentManager, null)
      }
   }

   /**
    * MainActivityObserver's branches on the newer Bluetooth stack's state and on the forced feed (8); 12, whose
    * source is not in the tree, waits; 2 is the restored sign-in's device beyond the limit, 0 a restore that signed
    * the user out, 1 another account's sign-in (keep or discard the device's data).
    */
   private fun observeBluetoothState() {
      val repository = bluetoothViewModel.repository
      val sources = listOf(3 to repository.bluetoothEnabledView, 4 to connectViewModel.showLocationDialog,
         5 to repository.missingBluetoothPermissions, 6 to repository.missingLocationPermissions,
         7 to repository.scanInProgressView, 8 to signInViewModel.uiState, 2 to signInViewModel.tooManyDevices, 0 to signInViewModel.silentLogout, 1 to signInViewModel.differentUser, 9 to repository.connectedDevicesView, 10 to repository.foundDevicesView,
         11 to repository.firmwareUpdateView, 13 to repository.connectFailedView, 14 to connectViewModel.blacklistedDevice)
      for ((index, data) in sources) {
         val observer = MainActivityObserver(this, index)
         data.observe(this) { observer(it) }
      }
   }

   /** Explains a permission request (MainActivityObserver, while the stored prompt flag is on). */
   fun showPermissionAlert(message: String) {
      AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.general_alert_ok_btn, null).show()
   }

   /** Onboarding is done: it doesn't show at the next start, and the start tab (measure) shows. */
   fun onOnboardingFinished() {
      getPreferences(MODE_PRIVATE).edit().putBoolean(ONBOARDING_FINISHED, true).apply()
      if (supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) is com.jalrezo.masterapp.onboarding.WelcomeFragment) removeOverlayFragment()
      bottomNav.selectedItemId = navController.graph.startDestinationId
   }

   override fun onSaveInstanceState(outState: Bundle) {
      super.onSaveInstanceState(outState)
      outState.putStringArrayList(STATE_SCREENS, ArrayList(screens.map { it.tag }))
   }

   /** Colours the status bar and the screen behind the graph. */
   fun setSystemBarColors(@ColorRes statusBarColor: Int, @ColorRes backgroundColor: Int) {
      setScreenBackground(backgroundColor, statusBarColor)
   }

   /** The shown screen: the last older screen over the graph, else the graph's current destination. */
   val currentShownFragment: Fragment?
      get() = screens.lastOrNull() ?: navHostFragment.childFragmentManager.primaryNavigationFragment

   /** The shown screen, or the shown page of a paged screen (the measure root). */
   val currentFragment: BaseFragment<*, *>?
      get() = currentShownFragment as? BaseFragment<*, *>

   /** The view name of the shown screen, or of the shown page of a paged screen (its popups show at once). */
   val currentViewName: String?
      get() = (currentShownFragment as? ScreenFragment)?.currentFragment()?.viewName ?: currentFragment?.viewName

   /**
    * Opens the premium screen over the graph (the unit picker's "more units"); the screen that asked listens on its
    * own destination for [resultKey] ("hasPremium").
    */
   fun showBuyFragment(resultKey: String) {
      navController.navigate(R.id.premiumProFragment, android.os.Bundle().apply {
         putSerializable("paywallReason", com.jalrezo.masterapp.iap.PaywallReason.none)
      })
   }

   /** Puts an older screen over the shown one; back returns to the one below. */
   fun addFragment(fragment: Fragment) {
      val transaction = supportFragmentManager.beginTransaction()
      (currentShownFragment as? BaseFragment<*, *>)?.hide()
      screens.lastOrNull()?.let { transaction.hide(it) }
      // The new screen shows itself once its view is made (BaseFragment.onViewCreated).
      transaction.add(R.id.activity_main_frame_layout, fragment, UUID.randomUUID().toString())
      screens.add(fragment)
      transaction.commit()
      hideGraph()
   }

   private fun hideGraph() {
      findViewById<View>(R.id.activity_main_frame_layout).visibility = View.VISIBLE
      findViewById<View>(R.id.navHostContainer).visibility = View.INVISIBLE
   }

   private fun showGraph() {
      findViewById<View>(R.id.activity_main_frame_layout).visibility = View.GONE
      findViewById<View>(R.id.navHostContainer).visibility = View.VISIBLE
   }

   /** Closes the older screens over the graph. */
   private fun removeScreens() {
      if (screens.isEmpty()) return
      (screens.last() as? BaseFragment<*, *>)?.hide()
      val transaction = supportFragmentManager.beginTransaction()
      while (screens.isNotEmpty()) transaction.remove(screens.removeAt(screens.size - 1))
      transaction.commit()
      showGraph()
   }

   /** Takes the bottom item's graph back to its first screen; the screens above it are closed. */
   fun resetTab(tab: ACTIVE_TAB) {
      if (tab != activeTab) {
         navController.clearBackStack(tab.menuItemId)
         return
      }
      removeScreens()
      val graph = navController.graph.findNode(tab.menuItemId) as NavGraph
      navController.popBackStack(graph.startDestinationId, false)
      (currentShownFragment as? BaseFragment<*, *>)?.show()
   }

   /** The settings item as tapped in the bottom navigation: opened, or back to its first screen when it is shown. */
   fun onBottomNavSettingsClicked(view: View?) {
      bottomNav.selectedItemId = ACTIVE_TAB.SETTINGS.menuItemId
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
      if (supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) == null) (currentShownFragment as? ScreenFragment)?.currentFragment()?.hide() ?: currentFragment?.hide()
      findViewById<View>(R.id.activity_main_overlay_fragment_holder).visibility = View.VISIBLE
      supportFragmentManager.beginTransaction().replace(R.id.activity_main_overlay_fragment_holder, fragment).commit()
   }

   fun removeOverlayFragment() {
      val overlay = supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder) ?: return
      supportFragmentManager.beginTransaction().remove(overlay).commit()
      findViewById<View>(R.id.activity_main_overlay_fragment_holder).visibility = View.GONE
      (currentShownFragment as? ScreenFragment)?.show() ?: currentFragment?.show()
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

   // Opens the premium page over the current screen for the old screens that ask for it.
   fun showPremiumFragment(fromFreeTrial: Boolean = false) = addOverlayFragment(com.jalrezo.masterapp.iap.views.PremiumMembershipFragment())
}
