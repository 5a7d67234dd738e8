/*
 * Empty Throwable subclass; no message or cause, so only its type matters.
 */
package com.jalrezo.masterapp.bluetooth.throwables

class LocationPermissionMissing : Throwable()
