package com.jalrezo.masterapp.enums

/** What an info bottom sheet shows. */
enum class InfoBottomSheetType {
    info,
    warning,
    error,
    DEVICES_DIALOG
}
