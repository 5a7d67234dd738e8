package com.jalrezo.masterapp

import android.app.Application
import android.content.Context
import com.jalrezo.masterapp.database.utils.RoomDB
import okhttp3.OkHttpClient

class MasterApp : Application() {
   val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

   override fun onCreate() {
      super.onCreate()
      context = this
      RoomDB.init(this)
   }

   companion object {
      @JvmStatic
      lateinit var context: Context
         private set

      val appContext: Context
         get() = context

      @JvmStatic
      fun appContext(): Context = context

      /** For Kotlin callers that write MasterApp.getContext() (Java reaches the property's getter). */
      @JvmStatic
      @JvmName("requireContext")
      fun getContext(): Context = context
   }
}
