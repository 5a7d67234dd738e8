package com.jalrezo.masterapp.custom_views.custom_section

/**
 * Told by CustomFormElementSwitch whenever its switch changes.
 */
interface CustomFormElementSwitchInterface {
    fun checked(value: Boolean)
}
