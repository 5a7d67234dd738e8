package app.measure3

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.enums.DeviceGroup

/**
 * The base of the newer measuring screen, written from what MeasureFragment and its callbacks call: it inflates
 * [layoutId] into the binding [B] (the data-binding mappers answer for the layout) with the view model as
 * variable 88, keeps the screen's view name for its popups (MainActivity shows and hides them with the screen),
 * and reads the device group the screen measures with from its arguments (`deviceGroup`, a group's name, as
 * the root's pages are given it).
 */
abstract class BaseBindingFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {
    protected abstract val layoutId: Int
    abstract val viewModel: VM

    private var _binding: B? = null
    val binding: B get() = checkNotNull(_binding)

    var viewName: String = javaClass.name
        private set
    val logTag: String get() = javaClass.simpleName

    /** The group this screen measures with; the density meter's when none was given. */
    val deviceGroup: DeviceGroup
        get() = arguments?.getString(DEVICE_GROUP_KEY)?.let { DeviceGroup.valueOf(it) } ?: DeviceGroup.easydens

    /** The group, read for its current instrument kind. */
    val deviceInfo: DeviceGroup get() = deviceGroup

    fun setViewName(name: String) {
        viewName = name
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(88, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
    }

    override fun onResume() {
        super.onResume()
        show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    protected abstract fun setupUI(view: View)

    fun mainActivity(): MainActivity? = activity as? MainActivity

    /** Whether the view is there and at least started. */
    fun isViewActive(): Boolean =
        view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    open fun show() {
        mainActivity()?.showPopupsOfView(viewName)
    }

    open fun hide() {
        mainActivity()?.hidePopupsOfView(viewName)
    }

    fun addPopup(text: String, isSticky: Boolean = false, actionTitle: String? = null, action: (() -> Unit)? = null) {
        mainActivity()?.addPopup(viewName, text, isSticky, actionTitle, action)
    }

    /** Dismisses a popup of any screen with this text. */
    fun dismissGlobalPopup(text: String) {
        mainActivity()?.dismissPopup(null, text)
    }

    fun dismissAllPopups() {
        mainActivity()?.dismissAllPopupsOfView(viewName)
    }

    fun runAfter(millis: Long, block: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(block, millis)
    }

    companion object {
        const val DEVICE_GROUP_KEY = "deviceGroup"
    }
}
