package com.jalrezo.masterapp.bluetooth.services

/**
 * One command of the BLECommandQueue: its id (characteristic UUID followed by the operation), whether
 * it was put at the front, the GATT operation it runs and a tag for the log. Commands compare by
 * identity, so two with the same id are still told apart.
 */
class Command(val id: String, val highPriority: Boolean, val callback: () -> Unit, val tag: String)
