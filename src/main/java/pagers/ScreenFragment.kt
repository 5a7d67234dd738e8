package pagers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.measure3.BaseBindingFragment
import app.measure3.MeasureFragment
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.FragmentMeasurementRootBinding
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.measurement.adapters.MeasurementRootPageAdapter

/**
 * Base of the measure graph's root (written from MeasurementRootFragment, its one subclass): a pager
 * over fragment_measurement_root with one measuring page (the newer MeasureFragment, given its group's name under
 * `deviceGroup`) per device group, in DeviceGroup's order.
 */
abstract class ScreenFragment : Fragment() {
    private var _binding: FragmentMeasurementRootBinding? = null

    /** Set from onCreateView to onDestroyView. */
    val binding: FragmentMeasurementRootBinding get() = checkNotNull(_binding)

    abstract fun createAdapter(context: Context, fragmentManager: FragmentManager, lifecycle: Lifecycle): MeasurementRootPageAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_measurement_root, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun setupUI(view: View) {
        val adapter = createAdapter(requireContext(), childFragmentManager, viewLifecycleOwner.lifecycle)
        DeviceGroup.entries.forEach { adapter.addFragment(MeasureFragment().apply { arguments = bundleOf(BaseBindingFragment.DEVICE_GROUP_KEY to it.name) }) }
        binding.viewPager.adapter = adapter
    }

    open fun show() {}

    fun mainActivity(): MainActivity? = activity as? MainActivity

    /** The page the pager shows (MeasureRootCallbacks acts on it as a MeasureFragment). */
    val settingsFragment: Fragment?
        get() = _binding?.let { childFragmentManager.findFragmentByTag("f" + it.viewPager.currentItem) }

    /** The page the pager shows, once its fragment is added. */
    fun currentFragment(): BaseBindingFragment<*, *>? = settingsFragment as? BaseBindingFragment<*, *>
}
