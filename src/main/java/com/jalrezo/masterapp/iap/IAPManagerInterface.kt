package com.jalrezo.masterapp.iap

/** What IAPManager reports to the screens that registered with addCallback. */
interface IAPManagerInterface {
    fun ready()
    fun purchased()
    fun cancelled()
    fun error()
}
