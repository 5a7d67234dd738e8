/*
 * Provides a generic base for data-binding fragments: onCreateView inflates the layout named by
 * layoutId into _binding and binds the lazily created view model, then onViewCreated calls the
 * subclass's setupUI followed by show. The binding is valid only between onCreateView and
 * onDestroyView, which clears it. Popup, bottom-sheet and navigation helpers forward to the host
 * through nullable casts, so each does nothing when the host is not that activity type. Popups
 * tagged with viewName belong to this screen, while a null view name marks them as global.
 */
package com.jalrezo.masterapp.base.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.custom_views.bottom_sheets.InfoBottomSheetFragment
import com.jalrezo.masterapp.custom_views.bottom_sheets.InfoBottomSheetModel
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import com.jalrezo.masterapp.extensions.launchAfter
import java.lang.reflect.ParameterizedType

/**
 * Base Fragment: V - ViewBinding Class, VM - ViewModel Class
 */
abstract class BaseFragment<V : ViewDataBinding, VM : SortingViewModel> : Fragment() {
    /**
     * Subclasses override this to report an open bottom sheet; nothing in this class reads it.
     */
    open val hasOpenBottomSheet: Boolean = false
    protected var _binding: V? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, while
     * _binding is null.
     */
    val binding: V get() = checkNotNull(this._binding)
    /**
     * Defaults to the runtime subclass's fully qualified name, giving each screen its own popup
     * key unless reassigned.
     */
    var viewName: String = javaClass.name
    protected abstract val layoutId: Int
    /**
     * Created on first access and scoped to this fragment, so the same instance survives view
     * recreation.
     */
    val viewModel: VM by lazy {
        ViewModelProvider(this).get(viewModelClass)
    }

    // The view model class is the second type argument of the concrete subclass
    @Suppress("UNCHECKED_CAST")
    private val viewModelClass: Class<VM>
        get() {
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
            return type as Class<VM>
        }

    protected val baseActivity: BaseActivity<*, *>? get() = activity as? BaseActivity<*, *>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate<V>(
            inflater, layoutId, container, false
        )
        // Must follow inflation, since binding throws while _binding is still null.
        onBindViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        // Runs after setupUI, so show sees a fully configured view.
        show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment stays
        // alive, for example on the back stack.
        _binding = null
    }

    protected abstract fun setupUI(view: View)

    /**
     * BaseFragment onBackPressed
     * @return Boolean - true if the back press has been consumed, false otherwise
     */
    open fun onBackPressed(): Boolean {
        // Not consuming by default leaves back navigation to the caller.
        return false
    }

    protected fun onBindViewModel() {
        binding.lifecycleOwner = viewLifecycleOwner
        // 88 is the generated data binding variable id of the view model
        binding.setVariable(88, viewModel)
    }

    fun mainActivity(): MainActivity? = activity as? MainActivity

    open fun show() {
        mainActivity()?.hideTopNavigationDeviceSelector()
        mainActivity()?.showPopupsOfView(viewName)
    }

    /**
     * Undoes what show and the screen added: the banner goes without animation, buttons are
     * cleared on both activity types, and this view's popups are hidden.
     */
    open fun hide() {
        baseActivity?.removeBanner(animated = false)
        baseActivity?.removeButtons()
        mainActivity()?.removeButtons()
        hideKeyboard()
        mainActivity()?.hidePopupsOfView(viewName)
    }

    open fun closeBottomSheet() { }

    override fun startActivity(intent: Intent) {
        // Fragment.startActivity throws when the fragment is not attached, so the intent is
        // dropped in that case.
        if (!isAdded) return
        super.startActivity(intent)
    }

    fun hideKeyboard() {
        // Context is rechecked inside the posted block because the fragment may detach before it
        // runs.
        activity?.runOnUiThread {
            val context = this.context ?: return@runOnUiThread
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val rootView = this.view?.rootView
            activity?.currentFocus?.clearFocus()
            // With no fragment view, a new detached view supplies the window token.
            inputMethodManager.hideSoftInputFromWindow((rootView ?: View(context)).windowToken, 0)
        }
    }

    private fun popup(
        viewName: String?, text: String, isSticky: Boolean,
        actionTitle: String?, action: (() -> Unit)?
    ) {
        mainActivity()?.addPopup(viewName, text, isSticky, actionTitle, action)
    }

    private fun popupDismiss(viewName: String?, text: String?) {
        mainActivity()?.dismissPopup(viewName, text)
    }

    fun addPopup(
        text: String, isSticky: Boolean = false, actionTitle: String? = null,
        action: (() -> Unit)? = null
    ) {
        popup(viewName, text, isSticky, actionTitle, action)
    }

    fun dismissPopup(text: String?) {
        popupDismiss(viewName, text)
    }

    fun dismissAllPopups() {
        mainActivity()?.dismissAllPopupsOfView(viewName)
    }

    fun addGlobalPopup(
        text: String, isSticky: Boolean = false, actionTitle: String? = null,
        action: (() -> Unit)? = null
    ) {
        // A null viewName makes the popup global rather than tied to this screen.
        popup(viewName = null, text, isSticky, actionTitle, action)
    }

    fun dismissGlobalPopup(text: String) {
        popupDismiss(viewName = null, text)
    }

    fun showInfoSheet(
        title: String, imageView: Int, description: String, primaryButtonText: String,
        bleDeviceType: BluetoothDeviceType?, primaryButtonCallback: () -> Unit
    ) {
        // Info sheets take the caller's image resource, whereas the error and warning sheets below
        // fix their own icon.
        val infoSheetModel = InfoBottomSheetModel(
            InfoBottomSheetType.info, title, description, primaryButtonText, imageView,
            bleDeviceType, primaryButtonCallback
        )
        val bottomSheet = InfoBottomSheetFragment.newInstance(infoSheetModel)
        mainActivity()?.showBottomSheet(bottomSheet)
    }

    fun showErrorSheet(
        title: String, description: String, primaryButtonText: String, bleDeviceType:
        BluetoothDeviceType?, primaryButtonCallback: () -> Unit
    ) {
        val errorSheetModel = InfoBottomSheetModel(
            InfoBottomSheetType.error, title, description, primaryButtonText,
            R.drawable.ic_dangerous, bleDeviceType, primaryButtonCallback
        )
        val bottomSheet = InfoBottomSheetFragment.newInstance(errorSheetModel)
        mainActivity()?.showBottomSheet(bottomSheet)
    }

    fun showWarningSheet(
        title: String, description: String, primaryButtonText: String,
        bleDeviceType: BluetoothDeviceType?, primaryButtonCallback: () -> Unit
    ) {
        val warningSheetModel = InfoBottomSheetModel(
            InfoBottomSheetType.warning, title, description, primaryButtonText,
            R.drawable.ic_baseline_error_outline, bleDeviceType, primaryButtonCallback
        )
        val bottomSheet = InfoBottomSheetFragment.newInstance(warningSheetModel)
        mainActivity()?.showBottomSheet(bottomSheet)
    }

    fun runAfter(timeMs: Long, block: () -> Unit) {
        // lifecycleScope follows the fragment rather than its view, so block may run after
        // onDestroyView and should not read binding unchecked.
        lifecycleScope.launchAfter(timeMs, block)
    }
}
