/*
 * Checks that setting DebugViewModel.batteryValue to numeric text stores it in
 * SharedPreferencesUtil.debugBatteryValue, and that a new view model reads it back as text.
 * Unparsable text such as "4x" must leave the stored 42 unchanged, and resetBatteryValue must
 * store -1, which a new view model shows as an empty string.
 */
package com.jalrezo.masterapp.debug_menu

import com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugViewModelTest {
    @Test
    fun batteryOverrideIsStoredReadBackAndClearedByReset() {
        DebugViewModel().batteryValue = "42"
        assertEquals(42, SharedPreferencesUtil.debugBatteryValue)
        val reopened = DebugViewModel()
        assertEquals("42", reopened.batteryValue)

        reopened.batteryValue = "4x"
        assertEquals(42, SharedPreferencesUtil.debugBatteryValue)
        reopened.resetBatteryValue()
        assertEquals(-1, SharedPreferencesUtil.debugBatteryValue)
        assertEquals("", DebugViewModel().batteryValue)
    }
}
