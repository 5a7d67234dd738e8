package measurement.abv.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.bluetooth.viewmodel.ConnectViewModel
import app.ui.compose.BaseViewModelFragment
import app.viewmodel2.SortingViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.device.DeviceStatus

/**
 * The Hilt-style base of the navigation generation's ABV screen, written from what MeasureAbvFragment and its
 * callbacks call: the view model comes from the DI graph (as BaseBindingFragment's), the binding may be read
 * while it is gone (`_binding`), and the screen's popups are MainActivity's under the screen's view name.
 */
abstract class AbvBaseFragment<B : ViewDataBinding, VM : SortingViewModel> : BaseViewModelFragment<B, VM>(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: Context? = null

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(super.getContext(), this).also { contextWrapper = it }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** The binding while the view exists, else null. */
    val _binding: B? get() = if (view == null) null else binding

    val logTag: String get() = javaClass.simpleName

    open fun hide() {
        mainActivity()?.hidePopupsOfView(viewName)
    }

    fun addPopup(message: String, hasAction: Boolean = false, actionText: String? = null, action: (() -> Unit)? = null) {
        mainActivity()?.addPopup(viewName, message, hasAction, actionText, action)
    }

    fun dismissPopup(message: String) {
        mainActivity()?.dismissPopup(viewName, message)
    }

    fun dismissAllPopups() {
        mainActivity()?.dismissAllPopupsOfView(viewName)
    }

    /** Each warning an instrument reports shows as a popup of this screen, until the instrument clears it. */
    fun handleDeviceWarnings(deviceViewModel: ConnectViewModel, warnings: List<DeviceStatus>) {
        showDeviceRecords(warnings)
    }

    /** Each error an instrument reports shows as a popup of this screen. */
    fun handleDeviceErrors(deviceViewModel: ConnectViewModel, errors: List<DeviceStatus>) {
        showDeviceRecords(errors)
    }

    private fun showDeviceRecords(records: List<DeviceStatus>) {
        records.mapNotNull { it.message }.forEach { message -> addPopup(message) }
    }
}
