/*
 * Marker Throwable without message or cause; its class alone carries the meaning.
 */
package com.jalrezo.masterapp.bluetooth.throwables

class Failed : Throwable()
