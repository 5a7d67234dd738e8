package com.jalrezo.masterapp.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.ItemViewTabLayoutImageBinding
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.google.android.material.tabs.TabLayout

/**
 * [TabLayout] extension method to add and initialize tabs
 * @param [list] list with labels and icons for the new tabs
 */
fun TabLayout.setupTabs(list: List<Pair<String, Drawable?>>) = list.forEach { item ->
    val tab = newTab()
    // The label stays on the tab even when a custom view is used, because the selection listener
    // maps tab.text back to a MeasureType by title.
    tab.text = item.first
    if (item.second != null) {
        val tabBinding = ItemViewTabLayoutImageBinding.inflate(LayoutInflater.from(context))
        tabBinding.text.text = item.first
        tabBinding.image.setImageDrawable(item.second)
        tab.customView = tabBinding.root
    }
    addTab(tab)
}

/**
 * [TabLayout] extension method to add and initialize tabs
 * with designated [MeasureType] values on each tabs
 * @param [context] context needed to create new tabs
 */
fun TabLayout.setupDevicesTab(context: Context) {
    val devices = MeasureType.values().filterNot { it == MeasureType.none }
    setupTabs(devices.map { Pair(it.title(context), it.icon(context)) })
    // The listener is added before selectTab, so the initial selection also writes the preference
    // back.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val measureTypeTitle = tab?.text ?: ""
            val measureType = MeasureType.ofTitle(measureTypeTitle.toString(), context)
            SharedPreferencesUtil.setDevicesTabPreference(measureType)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    })
    // Tabs follow the order of devices, so the index of the stored type is its tab position. A
    // stored none is not in the list and gives index -1.
    selectTab(getTabAt(devices.indexOf(SharedPreferencesUtil.devicesTabPreference())))
}

/**
 * [TabLayout] extension method to add and initialize tabs "Celsius" - "Fahrenheit"
 * @param [context] context needed to create new tabs
 */
fun TabLayout.setupTemperatureTab(context: Context) {
    setupTabs(
        listOf(
            Pair(context.getString(R.string.general_grad_celsius), null),
            Pair(context.getString(R.string.general_grad_fahrenheit), null)
        )
    )
}
