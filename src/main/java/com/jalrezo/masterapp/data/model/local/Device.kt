package com.jalrezo.masterapp.data.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A connected instrument remembered in the new database (table `device`, keyed by its Bluetooth
 * address), with the two columns its callers read and change: the address and the name.
 */
@Entity(tableName = "device")
data class Device(
    @PrimaryKey var address: String,
    var name: String? = null,
)
