package com.jalrezo.masterapp.enums

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem

/** Stand-by times a device can be set to; [seconds] is what the device stores. */
enum class StandByTimeEnum(val seconds: Int) : LayoutFormSelectionItem {
    oneMinute(60),
    threeMinutes(180),
    fiveMinutes(300),
    tenMinutes(600),
    fifteenMinutes(900);

    override val id: String
        get() = name
    override val title: String
        get() = MasterApp.context.getString(R.string.stand_by_time_minutes, seconds / 60)
    override val description: String
        get() = ""
    override var selected: Boolean = false
}
