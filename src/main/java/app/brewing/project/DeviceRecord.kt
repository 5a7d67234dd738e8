package app.brewing.project

import com.jalrezo.masterapp.enums.DeviceType

/** A device that a contact-support request tells about (written from its callers in app.contactsupport: its type). */
data class DeviceRecord(val deviceType: DeviceType)
