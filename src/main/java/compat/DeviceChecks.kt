package compat

import android.content.Context
import com.jalrezo.masterapp.MasterApp
import dagger.hilt.android.flags.FragmentGetContextFix

/**
 * Static helpers that the Hilt fragment bases and a few screens call under one merged name: Hilt's
 * FragmentGetContextFix flag (asked under several names) and the application's context.
 */
object DeviceChecks {
    @JvmStatic
    fun isContextFixDisabled(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun check(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun isReady(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun isDisabled(context: Context?): Boolean = isContextFixDisabled(context)

    /** The application's context (MasterApp.context), for strings outside a screen. */
    @JvmStatic
    fun context(): Context = MasterApp.context

    @JvmStatic
    fun appContext(): Context = MasterApp.context

    @JvmStatic
    fun requireAppContext(): Context = MasterApp.context

    @JvmStatic
    fun deviceInfo(): Context = MasterApp.context
}
