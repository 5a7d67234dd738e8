/*
 * Builds and hands out the app's shared objects: most fields are DoubleCheck-wrapped
 * ComponentProviders, each created with this container and a distinct index, so the first get()
 * builds the object and later calls return that same instance. The DAO properties read the
 * memoized database on every access and fetch one DAO from it. createApiService builds a fresh
 * OkHttpClient and Retrofit service on each call, so every repository factory that needs the
 * network gets its own client. Fields initialize top to bottom, and the init block binds the
 * lazyBinder delegate after searchService and before favoritesRepository.
 */
package app.di

import account2.RegisterDeviceUseCase
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import dagger.internal.Preconditions
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import app.compose.PurchaseFlowBundle
import dagger.internal.DelegateFactory
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import app.lifecycle.AppLifecycle
import logging.LogRepository
import app.migration.MigrationContext
import app.migration.PreferencesMigrator
import app.migration.SessionStore
import app.module.ModuleHolder
import app.network.MasterApiService
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.LoggingInterceptor
import app.network2.ResultCallAdapterFactory
import app.network2.unboxedResults
import app.repository.BatchValuesRepository
import app.repository.CalibrationRepository
import app.repository.MeasureRepository
import app.repository.ProjectDataRepositoryImpl
import app.repository.RecipeRepositoryImpl
import app.repository.RecordingCustomValueRepositoryImpl
import app.repository.RecordingLabelRepositoryImpl
import app.repository.RoomDaoWrapper
import app.scope.AppScope
import timing.Clock
import app.units.UnitRepository
import app.viewmodel.ViewModelFactoryEntryPoint
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.db.dao.DataDao
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.LabelDao
import com.jalrezo.masterapp.data.db.dao.LocalDataDao
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.db.dao.RecipeDao
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.jalrezo.masterapp.data.network.CloudEnvironment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Hands out the app's shared objects. Every provider field is typed Provider<Any>, so each
 * use casts to the concrete type, and a provider that yields another type fails with
 * ClassCastException at that cast.
 */
class AppContainer(
    ctx: MigrationContext,
    val appLifecycle: AppLifecycle,
    val ioDispatcher: Any,
    val prefsHolder: PreferencesMigrator,
    val dispatcherProvider: Any,
    val sessionStore: SessionStore,
    val appScope: AppScope,
) : SingletonComponent, GeneratedComponent, ViewModelFactoryEntryPoint, ModuleHolder,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Alias of this container that the instance provide methods use to reach the DAO getters.
     */
    val self = this

    /**
     * DoubleCheck memoizes the first result, so every DAO getter and companion factory below works
     * against one AppDatabase instance.
     */
    val database: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 2))

    val logRepository: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 1))

    val json: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 3))

    val analytics: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 4))

    val authService: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 6))

    val dataStoreRepository: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 5))

    val sessionRepository: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 9))

    val fileManager: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 8))

    /**
     * Kept unwrapped: createHttpClient wraps it in a new DoubleCheck.lazy on every call, so each
     * client gets its own wrapper.
     */
    val signInRestorer: ComponentProvider = ComponentProvider(this, 7)

    val configRepository: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 10))

    val notificationRepository: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 11))

    val cloudSyncService: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 0))

    val imageRepository: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 12))

    /**
     * A DelegateFactory can be handed out before its target exists; its get() only works after the
     * init block below has bound the delegate.
     */
    val lazyBinder: DelegateFactory<Any> = DelegateFactory()

    val searchService: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 14))

    /**
     * Kotlin runs this block in declaration order, after lazyBinder and searchService are
     * assigned, so favoritesRepository and downloadManager are still null while it runs.
     */
    init {
        // The delegate may only be bound once.
        val binder = lazyBinder
        // Wrapping the delegate in DoubleCheck makes every get() through lazyBinder return the
        // same instance.
        val delegate: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 13))
        // setDelegate checks that no delegate is bound yet, so a second binding throws
        // IllegalStateException instead of replacing the first.
        DelegateFactory.setDelegate(binder, delegate)
    }

    val favoritesRepository: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 15))

    val downloadManager: Provider<Any> = DoubleCheck.provider(ComponentProvider(this, 16))

    /** Builds the retained (activity) component that Hilt's activity component manager asks for. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            // The holder is ignored, and returning the same builder lets callers chain build()
            // afterwards.
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

            // Each build() call creates a new ViewModelComponent over this container, so retained
            // components share the singletons above.
            override fun build(): ActivityRetainedComponent = ViewModelComponent(this@AppContainer)
        }

    /** No module disables Hilt's fragment context fix. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Not memoized: each call builds a new Retrofit service and, through createHttpClient, a new
     * OkHttpClient with its own interceptors.
     */
    fun createApiService(): MasterApiService {
        val format = json.get() as Json
        val client = createHttpClient()
        val settings = dataStoreRepository.get() as MeasurementSettingsRepository
        val log = logRepository.get() as LogRepository
        // The base URL comes from blocking on the first value of settings.batchFlow, so this call
        // holds its thread until that flow emits. A null value falls back to
        // CloudEnvironment.production, and the value's string form is then looked up again with
        // valueOf. For example, a null emission resolves to production.baseUrlString.
        return Retrofit.Builder()
            .addConverterFactory(
                format.asConverterFactory("application/json".toMediaType()),
            )
            .addCallAdapterFactory(
                ResultCallAdapterFactory(log),
            )
            .baseUrl(CloudEnvironment.valueOf((runBlocking { settings.batchFlow.first() } ?: CloudEnvironment.production).toString()).baseUrlString)
            .client(client)
            .build()
            .create(MasterApiService::class.java)
            .let { unboxedResults(it, MasterApiService::class.java) }
    }

    /**
     * AuthInterceptor is added before LoggingInterceptor, and OkHttp runs application interceptors
     * in the order they were added, so the logger sees each request after the auth step has
     * handled it.
     */
    fun createHttpClient(): OkHttpClient {
        val client = OkHttpClient.Builder()
            .addInterceptor(
                AuthInterceptor(
                    (analytics.get() as AnalyticsLogger),
                    (logRepository.get() as LogRepository),
                    (dataStoreRepository.get() as MeasurementSettingsRepository),
                    DoubleCheck.lazy(signInRestorer),
                ),
            )
            .addInterceptor(
                LoggingInterceptor((logRepository.get() as LogRepository)),
            )
            .build()
        // checkNotNullFromProvides throws NullPointerException on a null value; the same guard
        // follows every DAO lookup in this class.
        Preconditions.checkNotNullFromProvides(client)
        return client
    }

    /**
     * Each call creates a new repository and a new API service, and reads tagDao and collectionDao
     * through their getters.
     */
    fun provideSyncRepository(): ProjectDataRepositoryImpl =
        ProjectDataRepositoryImpl(
            (logRepository.get() as LogRepository),
            (dataStoreRepository.get() as MeasurementSettingsRepository),
            self.tagDao,
            self.collectionDao,
            createApiService(),
        )

    /**
     * Same shape as provideSyncRepository, but with noteDao in place of tagDao.
     */
    fun provideNoteRepository(): RecordingCustomValueRepositoryImpl =
        RecordingCustomValueRepositoryImpl(
            (logRepository.get() as LogRepository),
            (dataStoreRepository.get() as MeasurementSettingsRepository),
            self.noteDao,
            self.collectionDao,
            createApiService(),
        )

    /**
     * Takes only folderDao from the database, alongside the shared log and settings objects and a
     * fresh API service.
     */
    fun provideLoginRepository(): RecipeRepositoryImpl =
        RecipeRepositoryImpl(
            (logRepository.get() as LogRepository),
            (dataStoreRepository.get() as MeasurementSettingsRepository),
            self.folderDao,
            createApiService(),
        )

    /**
     * Wraps styleDao with 1 as the second argument; provideCacheRepository wraps deviceDao with 0,
     * and the two wrappers differ only in the DAO and that number.
     */
    fun provideRecordRepository(): RoomDaoWrapper {
        val appDatabase = database.get() as AppDatabase
        val dao = appDatabase.styleDao()
        Preconditions.checkNotNullFromProvides(dao)
        return RoomDaoWrapper(dao, 1)
    }

    /**
     * A computed property: every read calls database.get() and the DAO accessor again. Nothing is
     * cached at this level, and the other DAO getters below follow the same pattern.
     */
    val bookDao: InstrumentAssociationDaoImpl
        get() {
            val appDatabase = database.get() as AppDatabase
            val dao = appDatabase.instrumentAssociationDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

    val chapterDao: InstrumentDaoImpl
        get() {
            val appDatabase = database.get() as AppDatabase
            val dao = appDatabase.instrumentDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

    val pageDao: DataDao
        get() {
            val appDatabase = database.get() as AppDatabase
            val dao = appDatabase.dataDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

    val tagDao: ProjectDao
        get() {
            val appDatabase = database.get() as AppDatabase
            val dao = appDatabase.projectDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

    val historyDao: LabelDao
        get() {
            val appDatabase = database.get() as AppDatabase
            val dao = appDatabase.labelDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

    val collectionDao: RecordingAdditionalValueDao
        get() {
            val appDatabase = database.get() as AppDatabase
            val dao = appDatabase.recordingAdditionalValueDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

    val noteDao: RecordingCustomValueDao
        get() {
            val appDatabase = database.get() as AppDatabase
            val dao = appDatabase.recordingCustomValueDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

    val folderDao: RecipeDao
        get() {
            val appDatabase = database.get() as AppDatabase
            val dao = appDatabase.recipeDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

    /**
     * These static factories take the container as an argument and reach its fields and getters
     * through it.
     */
    companion object {

        @JvmStatic
        fun provideUserDao(container: AppContainer): LocalDataDao {
            val appDatabase = container.database.get() as AppDatabase
            val dao = appDatabase.localDataDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        @JvmStatic
        fun provideCacheRepository(container: AppContainer): RoomDaoWrapper {
            val appDatabase = container.database.get() as AppDatabase
            val dao = appDatabase.deviceDao()
            Preconditions.checkNotNullFromProvides(dao)
            return RoomDaoWrapper(dao, 0)
        }

        /**
         * Combines unitDao with the settings repository, and makes no network call.
         */
        @JvmStatic
        fun provideDocumentRepository(container: AppContainer): UnitRepository {
            val appDatabase = container.database.get() as AppDatabase
            val dao = appDatabase.unitDao()
            Preconditions.checkNotNullFromProvides(dao)
            val settings = container.dataStoreRepository.get() as MeasurementSettingsRepository
            return UnitRepository(dao, settings)
        }

        /**
         * Built from four DAO getters only, with no API service or logger.
         */
        @JvmStatic
        fun provideAuthRepository(container: AppContainer): CalibrationRepository =
            CalibrationRepository(
                container.bookDao,
                container.chapterDao,
                container.pageDao,
                container.tagDao,
            )

        /**
         * Each call builds its own API service, and with it a new HTTP client.
         */
        @JvmStatic
        fun provideSettingsRepository(container: AppContainer): BatchValuesRepository =
            BatchValuesRepository(
                (container.logRepository.get() as LogRepository),
                container.bookDao,
                container.tagDao,
                container.createApiService(),
            )

        /**
         * Needs only chapterDao and a fresh API service.
         */
        @JvmStatic
        fun provideTokenRepository(container: AppContainer): MeasureRepository =
            MeasureRepository(container.chapterDao, container.createApiService())

        /**
         * Combines historyDao with the logger, the settings repository and a fresh API service.
         */
        @JvmStatic
        fun provideHistoryRepository(container: AppContainer): RecordingLabelRepositoryImpl =
            RecordingLabelRepositoryImpl(
                (container.logRepository.get() as LogRepository),
                (container.dataStoreRepository.get() as MeasurementSettingsRepository),
                container.historyDao,
                container.createApiService(),
            )

        /**
         * Receives Clock by reference, the fileManager singleton cast to PurchaseFlowBundle, the
         * shared Json instance and a fresh API service.
         */
        @JvmStatic
        fun provideImageProcessor(container: AppContainer): RegisterDeviceUseCase =
            RegisterDeviceUseCase(
                Clock,
                (container.dataStoreRepository.get() as MeasurementSettingsRepository),
                (container.logRepository.get() as LogRepository),
                (container.fileManager.get() as PurchaseFlowBundle),
                container.createApiService(),
                (container.json.get() as Json),
            )
    }
}
