package com.jalrezo.masterapp

/** Whether an instrument's serial number is on the maker's call-in list: not at all, warned about, or blocked. */
enum class BlacklistingState {
    none,
    warned,
    blocked,
}
