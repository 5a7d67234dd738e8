package com.jalrezo.masterapp

import android.app.Application
import android.content.Context
import app.ble.coroutines.MeasurementSettingsRepository
import app.di.AppContainer
import app.di.ConnectedSyncTask
import app.di.RecordingCustomValueDefaultsInserter
import app.di.RecordingLabelDefaultsInserter
import app.di.SyncServiceRunner
import app.di.startKoinViewModels
import app.lifecycle.AppLifecycle
import app.migration.MigrationContext
import app.migration.PreferencesMigrator
import app.migration.SessionStore
import app.network.ConnectivityLiveData
import app.network.SyncService
import app.repository.ProjectDataRepositoryImpl
import app.repository.ProjectRepositoryImpl
import app.repository.RecordingCustomValueRepositoryImpl
import app.repository.RecordingLabelRepositoryImpl
import app.repository.RoomDaoWrapper
import app.scope.AppScope
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.JalreZoApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * The application, holding the object graph (`AppContainer`) as Hilt's application component: the
 * Hilt activity and fragment bases reach it through `generatedComponent()`.
 */
class MasterApp : Application(), GeneratedComponentManagerHolder {
   val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

   private val componentManager = ApplicationComponentManager {
      AppContainer(MigrationContext(), AppLifecycle(this), Dispatchers.IO, PreferencesMigrator, Dispatchers.IO,
         SessionStore(), AppScope())
   }

   val appContainer: AppContainer get() = componentManager.generatedComponent() as AppContainer

   // What the start-up tasks read, from the graph.
   lateinit var syncService: SyncService
   lateinit var dataStoreRepository: MeasurementSettingsRepository
   lateinit var projectRepository: ProjectRepositoryImpl
   lateinit var projectDataRepository: ProjectDataRepositoryImpl
   lateinit var recordingLabelRepository: RecordingLabelRepositoryImpl
   lateinit var recordingCustomValueRepository: RecordingCustomValueRepositoryImpl
   lateinit var json: Json
   lateinit var styleRepository: RoomDaoWrapper

   override fun componentManager(): ApplicationComponentManager = componentManager

   override fun generatedComponent(): Any = componentManager.generatedComponent()

   override fun onCreate() {
      context = this
      inject()
      super.onCreate()
      RoomDB.init(this)
      startKoinViewModels(this, appContainer)
      // The settings' first read (their migration from the default preferences) is done here, before
      // any screen runs, rather than racing the screens from the start-up tasks.
      runBlocking { dataStoreRepository.exportFlow.first() }
      startUpTasks = runStartUpTasks()
      // The network back (ConnectivityLiveData) runs a sync when someone is signed in (ConnectedSyncTask).
      ConnectivityLiveData(this).observeForever { state ->
         CoroutineScope(Dispatchers.IO).launch { runCatching { ConnectedSyncTask(state, this@MasterApp).run() } }
      }
   }

   /** The start-up tasks of app/di, in the background: the app's default labels, the value kinds, then a sync. */
   lateinit var startUpTasks: Job
      private set

   private fun runStartUpTasks(): Job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
      runCatching {
         RecordingLabelDefaultsInserter(this@MasterApp, JalreZoApp.currentApp.appConfig.supportedRecordingLabels).run()
         RecordingCustomValueDefaultsInserter(this@MasterApp, RecordingCustomValueDefaultType.entries).run()
      }
      runCatching { SyncServiceRunner(this@MasterApp).run() }
   }

   private fun inject() {
      val graph = appContainer
      syncService = graph.cloudSyncService.get() as SyncService
      dataStoreRepository = graph.dataStoreRepository.get() as MeasurementSettingsRepository
      projectRepository = graph.configRepository.get() as ProjectRepositoryImpl
      projectDataRepository = graph.provideSyncRepository()
      recordingLabelRepository = AppContainer.provideHistoryRepository(graph)
      recordingCustomValueRepository = graph.provideNoteRepository()
      json = graph.json.get() as Json
      styleRepository = graph.provideRecordRepository()
      // The graph's Picasso (id 12) becomes Picasso's singleton here, once, before any Picasso.get().
      graph.imageRepository.get()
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
