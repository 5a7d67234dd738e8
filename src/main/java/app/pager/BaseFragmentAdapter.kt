package app.pager

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pager adapters' base (written from its caller `settings.measureunit.ui.DeviceGroupAdapter`): a page per item, held by the fragment manager over the lifecycle. */
abstract class BaseFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle)
