/*
 * Empty Throwable subclass with no message or cause; callers distinguish it by type.
 */
package com.jalrezo.masterapp.bluetooth.throwables

class BluetoothPermissionMissing : Throwable()
