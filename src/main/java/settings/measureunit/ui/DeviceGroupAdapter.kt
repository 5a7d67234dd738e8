package settings.measureunit.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.dispatch.BundleArgsValidator
import app.pager.BaseFragmentAdapter
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup

/*
maps each configured measure type to the first DeviceGroup with that measure type,
skipping measure types without a matching group
 */
class DeviceGroupAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val itemViewType: Int
) : BaseFragmentAdapter(fragmentManager, lifecycle) {

    /**
     * One page per entry, in the order of the configured measure types.
     */
    private val groups: ArrayList<DeviceGroup> = ArrayList()

    init {
        // Measure types with no DeviceGroup are dropped. When several groups share a type, only
        // the first in declaration order is used. A repeated measure type yields a repeated page.
        BundleArgsValidator.loadConfig(JalreZoApp).connectableDeviceTypes.mapNotNullTo(groups) { type ->
            DeviceGroup.entries.firstOrNull { it.measureType == type }
        }
    }

    override fun getItemCount(): Int = groups.size

    /** A page is the units screen of its group's measure type. */
    override fun createFragment(position: Int): Fragment =
        MeasureUnitFragment().apply { arguments = bundleOf("measureType" to groups[position].measureType) }
}
