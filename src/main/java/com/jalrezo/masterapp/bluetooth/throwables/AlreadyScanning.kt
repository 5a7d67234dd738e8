/*
 * Marker Throwable with no message or cause; only its type identifies the condition.
 */
package com.jalrezo.masterapp.bluetooth.throwables

class AlreadyScanning : Throwable()
