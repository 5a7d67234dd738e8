/*
 * Checks under Robolectric that the application object created from the manifest is the same
 * object MasterApp.context holds, and that appContext() resolves the same string resources.
 */
package com.jalrezo.masterapp

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MasterAppTest {
   @Test
   fun startsFromTheManifestAndAnswersItsContext() {
      val app = ApplicationProvider.getApplicationContext<MasterApp>()
      assertSame(app, MasterApp.context)
      assertEquals(app.getString(R.string.app_name), MasterApp.appContext().getString(R.string.app_name))
   }
}
