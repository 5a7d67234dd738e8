/*
 * Builds the app container's dependencies on demand. Each provider instance is bound to one
 * numeric id, and get() switches on that id to construct the matching object. Collaborators come
 * from the container's other providers and are cast to concrete types. Id 5 also moves legacy
 * shared-preference settings into the settings repository before returning it. Ids 13 and 14 hand
 * each other lazy providers so that their mutual dependency resolves on first use. Any id outside
 * 0 to 15 throws AssertionError carrying the id.
 */
package app.di

import android.content.SharedPreferences
import android.util.Log
import app.compose.BillingRepository
import app.compose.PurchaseFlowBundle
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.dispatchers.WorkerParamsFactory
import fermentation.FermentationMethodsFactory
import app.measure.core.MeasureUnitFactory
import app.migration.DataStoreFileProducer
import app.migration.PreferencesMigrator
import app.migration.UnitsSaveCoroutine
import app.network.SyncService
import app.repository.ZenmeVanSyncRepository
import app.repository.ProjectRepositoryImpl
import app.ble.BluetoothRepository
import app.repository.LogBuffer
import logging.LogRepository
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import account2.SilentLogoutUseCase
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import android.preference.PreferenceManager
import java.io.File
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ComponentProvider(private val component: AppContainer, private val id: Int) :
   Provider<Any> {
      /**
       * Nothing is cached here. Every call reruns the branch for id, so a second call with id 5
       * repeats its migration steps, and a second call with id 12 tries to install Picasso's
       * singleton again.
       */
      override fun get(): Any {
          when (id) {
              // Collaborators are resolved at call time. Each cast throws ClassCastException if a
              // container provider yields a different type than expected.
              0 -> return SyncService(
                  context = component.appLifecycle.context,
                  logRepository = component.logRepository.get() as LogRepository,
                  apiService = component.createApiService(),
                  projectRepository = component.configRepository.get() as ProjectRepositoryImpl,
                  projectDataRepository = component.provideSyncRepository(),
                  zenmeVanRepository = component.notificationRepository.get() as ZenmeVanSyncRepository,
                  recipeRepository = component.provideLoginRepository(),
                  recordingLabelRepository = AppContainer.provideHistoryRepository(component),
                  recordingCustomValueRepository = component.provideNoteRepository(),
                  dataStoreRepository = component.dataStoreRepository.get() as MeasurementSettingsRepository,
                  dispatcher = WorkerParamsFactory.create()
              )
              // limitedParallelism(1) gives a view of the IO dispatcher that runs at most one task
              // at a time, so the buffer's database work is serialized.
              1 -> return LogBuffer(
                  (component.database.get() as AppDatabase).connectionPreferenceDao(),
                  Dispatchers.IO.limitedParallelism(1)
              )
              // The !! turns a null database instance into a NullPointerException instead of a
              // null dependency.
              2 -> return AppDatabase.Companion.getInstance(component.appLifecycle.context)!!
              3 -> {
                  // encodeDefaults writes properties even when they hold default values.
                  // ignoreUnknownKeys skips extra JSON fields instead of failing. isLenient =
                  // false keeps parsing strict. allowStructuredMapKeys permits maps whose keys are
                  // not primitives.
                  val json = Json { encodeDefaults = true; ignoreUnknownKeys = true; isLenient = false; allowStructuredMapKeys = true }
                  return json
              }
              // Returns the AnalyticsLogger object itself, so every consumer shares the same
              // instance.
              4 -> return AnalyticsLogger
              5 -> {
                  val context = component.appLifecycle.context
                  // This cast is unchecked, so a wrong element type would only fail later, when
                  // the store is used.
                  val dataStore = component.authService.get() as DataStore<Preferences>
                  // The four unit keys are migrated first, before any code below or in the
                  // repository reads them.
                  PreferencesMigrator.migrateUnitPreference(context, "DEFINED_UNIT")
                  PreferencesMigrator.migrateUnitPreference(context, "DEFINED_UNIT_REFRACTIVE_INDEX")
                  PreferencesMigrator.migrateUnitPreference(context, "secondaryDensityUnit")
                  PreferencesMigrator.migrateUnitPreference(context, "secondaryRefractiveUnit")

                  // A stored value for the cuttingOil configurable parameter is cleared from the
                  // default preferences when one exists.
                  val learningCurveInput = UnitEnum.cuttingOil.configurableParameter(context)
                  if (learningCurveInput != null) {
                      val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                      if (defaultPreferences != null) {
                          val parameterName = learningCurveInput.parameterName
                          // -99.0f acts as the absent marker. Any stored float other than exactly
                          // -99.0 counts as present and gets removed.
                          if (defaultPreferences.getFloat(
                                  parameterName,
                                  -99.0f
                              ) != -99.0f
                          ) {
                              val editor = defaultPreferences.edit()
                              editor.remove(parameterName)
                              // commit() writes synchronously, and its success result is ignored.
                              editor.commit()
                          }
                      }
                  }

                  // Check whether the old preference files are present
                  var sharedPreferencesExist = false
                  // If anything throws while building the paths or checking the files,
                  // sharedPreferencesExist stays false and the short path below is taken.
                  try {
                      val mainActivityPath = context.applicationInfo.dataDir + "/shared_prefs/MainActivity.xml"
                      val customPath = context.applicationInfo.dataDir +
                          "/shared_prefs/com.jalrezo.distillerymeister.custom.preferences.xml"
                      val mainActivityFile = File(mainActivityPath)
                      val customFile = File(customPath)
                      // Either legacy file alone is enough to run the full settings migration.
                      sharedPreferencesExist = mainActivityFile.exists() || customFile.exists()
                  } catch (e: Exception) {
                      Log.d("SharedPreferencesUtil", "sharedPreferencesExist: " + e.localizedMessage)
                  }

                  // Without legacy files, the measurement mode and temperature unit are not
                  // copied. Only the login migration runs.
                  if (!sharedPreferencesExist) {
                      val migrateJob = MeasurementSettingsRepository(context, dataStore)
                      PreferencesMigrator.migrateLegacyLogin(context, migrateJob)
                      return migrateJob
                  }

                  val defaultPreferences: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(context)
                  val continuousMeasurementFlow: Boolean
                  if (defaultPreferences != null) {
                      // A missing key means continuous measurement, because the default is true.
                      continuousMeasurementFlow =
                          defaultPreferences.getBoolean("CONTINUOUS_MEASUREMENT", true)
                  } else {
                      continuousMeasurementFlow = true
                  }
                  var continuousMeasurementFlow2: MeasurementMode = MeasurementMode.quick
                  // true maps to MeasurementMode.continuous and false keeps MeasurementMode.quick.
                  if (continuousMeasurementFlow) {
                      continuousMeasurementFlow2 = MeasurementMode.continuous
                  }
                  val defaultPreferences2: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(context)
                  val mode: String
                  if (defaultPreferences2 != null) {
                      mode = defaultPreferences2.getString(
                          "TEMPERATURE_UNIT",
                          "MODE_CELSIUS"
                      ) ?: "MODE_CELSIUS"
                  } else {
                      mode = "MODE_CELSIUS"
                  }
                  var temperatureUnitFlow: TemperatureUnit = TemperatureUnit.celsius
                  // Only the exact value "MODE_FAHRENHEIT" selects Fahrenheit. For example,
                  // "MODE_KELVIN" or a null string both end as Celsius.
                  if (mode != "MODE_CELSIUS") {
                      if (mode == "MODE_FAHRENHEIT") {
                          temperatureUnitFlow = TemperatureUnit.fahrenheit
                      } else {
                          temperatureUnitFlow = TemperatureUnit.celsius
                      }
                  }
                  val migrateJob2 =
                      MeasurementSettingsRepository(context, dataStore)


                  // runBlocking holds the calling thread until both values are saved, so the
                  // repository is returned with them already written.
                  runBlocking(
                      block = UnitsSaveCoroutine(
                          migrateJob2,
                          continuousMeasurementFlow2,
                          temperatureUnitFlow
                      )
                  )
                  // The login migration runs after the unit save on this path, and runs alone on
                  // the short path above.
                  PreferencesMigrator.migrateLegacyLogin(context, migrateJob2)
                  return migrateJob2
              }

              6 -> {
                  // Preferences DataStore that migrates the shared preferences keys
                  val context = component.appLifecycle.context
                  // The default shared-preferences file is the migration source. Its keys are
                  // copied into the DataStore on first access.
                  val sharedPreferencesName = PreferenceManager.getDefaultSharedPreferencesName(context)
                  val migrations = listOf(SharedPreferencesMigration(context, sharedPreferencesName))
                  val fileProducer = DataStoreFileProducer(context, 0)
                  // SupervisorJob keeps one failed child coroutine from cancelling the whole scope
                  // the DataStore runs in.
                  val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                  // With a null corruption handler, a corrupt file is reported as an exception to
                  // readers instead of being replaced.
                  val dataStore = PreferenceDataStoreFactory.create(null, migrations, scope, fileProducer)
                  return dataStore
              }

              7 -> return SilentLogoutUseCase(
                  WorkerParamsFactory.create(), component.dataStoreRepository.get() as MeasurementSettingsRepository,
                  component.logRepository.get() as LogRepository, component.analytics.get() as AnalyticsLogger,
                  component.pageDao, AppContainer.provideImageProcessor(component)
              )

              // The bundle receives the BillingRepository obtained from the container's
              // sessionRepository provider.
              8 -> return PurchaseFlowBundle(component.sessionRepository.get() as BillingRepository)
              9 -> return BillingRepository(component.appLifecycle.context)
              10 -> return ProjectRepositoryImpl(
                  component.logRepository.get() as LogRepository, component.dataStoreRepository.get() as MeasurementSettingsRepository,
                  component.pageDao, component.tagDao,
                  AppContainer.provideUserDao(component), component.bookDao, component.chapterDao,
                  component.createApiService()
              )

              11 -> return ZenmeVanSyncRepository(
                  AppContainer.provideUserDao(component),
                  component.createApiService(),
                  component.logRepository.get() as LogRepository,
                  component.dataStoreRepository.get() as MeasurementSettingsRepository
              )

              12 -> {
                  val context = component.appLifecycle.context
                  val builder = Picasso.Builder(
                      context
                  )
                  val picasso = OkHttp3Downloader(
                      component.createHttpClient()
                  )
                  builder.downloader(picasso)
                  val build = builder.build()
                  // Picasso throws IllegalStateException if a singleton is already set, so this
                  // branch can only succeed once per process.
                  Picasso.setSingletonInstance(build)
                  return build
              }

              13 -> {
                  val dataStoreRepository = component.dataStoreRepository.get() as MeasurementSettingsRepository
                  val searchService = component.searchService
                  // FermentationMethodsFactory and MeasureUnitFactory each need the other. Passing
                  // memoizing DoubleCheck providers instead of instances defers creation until one
                  // of them first calls get().
                  return FermentationMethodsFactory(
                      dataStoreRepository,
                      DoubleCheck.provider(searchService) as javax.inject.Provider<MeasureUnitFactory>
                  )
              }

              // This is the other half of the cycle from case 13. It receives a lazy provider of
              // FermentationMethodsFactory instead of an instance.
              14 -> return MeasureUnitFactory(
                  component.dataStoreRepository.get() as MeasurementSettingsRepository,
                  DoubleCheck.provider(component.lazyBinder) as javax.inject.Provider<FermentationMethodsFactory>
              )

              15 -> return BluetoothRepository(
                  component.appLifecycle.context, component.analytics.get() as AnalyticsLogger,
                  component.logRepository.get() as LogRepository, AppContainer.provideCacheRepository(component),
                  component.dataStoreRepository.get() as MeasurementSettingsRepository
              )

              // Left out: 16 j2.p_2 (downloadManager; unresolved in names.tsv, nothing reads it).
//            16 -> return j2.p_2()
              else -> throw AssertionError(
                  this.id
              )
          }
      }
   }
