/*
 * Supplies a ViewPager2 with pages from a list that callers fill through addFragment before the
 * pager asks for them; the page count is simply the list size.
 */
package com.jalrezo.masterapp.measurement.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Adapter class for pager items
 */
class MeasurementRootPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Returns the stored instance itself, so each position hands back one fixed fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
