package app.di

import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.network.SyncService
import app.repository.ZenmeVanSyncRepository
import fermentation.FermentationMethodsFactory
import app.repository.ProjectRepository
import dagger.internal.Provider
import logging.LogRepository

import app.flow.AbvMeasurementViewModel
import measurement.abv.callbacks.MeasureAbvRepositories
// import com.jalrezo.masterapp.projects.project_detail.viewmodels.ZenmeVanViewModel
import account.state.AccountViewModel
import account2.AuthDependencies
import addbatch.navigation.AddBatchViewModel
import addbatch.navigation.AddBatchViewModel2
// import app.recipe.ui.AddRecipeViewModel
import app.ads.AnalyticsSession
// import account2.AuthDependencies
// import account2.AvatarUploadUseCase
// import account2.GoogleLoginUseCase
// import account2.LogFlowUseCase
// import auth.ProfileUseCase
// import auth.ReconnectUseCase
// import account2.RemoveDeviceUseCase
import auth.SignUpUseCase
import account2.SyncStateResetter
// import app.profile.avatar.ScreenViewModel
import app.batch.detail.BatchDetailViewModel
import app.batch.detail.NameEditViewModel
import app.batch.detail.ProjectEditViewModel
import app.evderix.EvdeRixViewModel
import app.compose.PaywallViewModel
// import app.compose.SubscriptionViewModel
import app.tools.brixtotds.BrixToTdsInputItemConverter
import app.chooseproject.ChooseProjectViewModel
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel
// import app.measurement.model.ChooseRecordingViewModel
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2
// import com.jalrezo.masterapp.recipes.RecipesViewModel
import com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel
import com.squareup.picasso.OkHttp3Downloader
// import converter.ConverterViewModel
// import dashboard.DashboardMeasureViewModel
// import dashboard.DashboardViewModel
import app.measure2.DeviceMeasureViewModel
import app.bluetooth.viewmodel.ConnectViewModel
import app.auth.AuthResult
import app.ble.BluetoothRepository
// import datasource.DataSourceViewModel
// import destinations.DestinationsViewModel
// import device.DeviceViewModel
// import devicesettings.DeviceSettingsViewModel
// import devicestate.DeviceLogViewModel
import app.devicestate.DeviceStateModel
import app.devicestate.FormLabelsViewModel
import app.devicestate.TextLabelsViewModel
// import dispatchers.DispatcherProvider
// import app.events.EventPublisher
// import eventsubscribe.EventSubscriber
// import export.ExportViewModel
import feed.FeedLoadUseCase
// import app.feed.UpdateFeedHasSeenUseCase
// import feeddetail.FeedDetailViewModel
// import app.feed.list.FeedListViewModel
// import forgotpassword.ForgotPasswordViewModel
// import googlelogin.GoogleLoginViewModel
import app.graph.GraphViewModel
// import image.ImageViewModel
// import imageprocessing.ImageProcessorViewModel
// import animation.DeviceViewModelBase
// import instrument.InstrumentDetailViewModel
// import app.composables.InstrumentViewModel
// import instruments.InstrumentsViewModel
// import interaction.ClickHandler
// import kotlinx.coroutines.Dispatchers
import app.logs.LogViewModel
// import app.logging.DeleteOldLogsUseCase
// import app.logging.LogWritingUseCase
// import login.LoginViewModel
// import login.ProfileEditViewModel
// import logs.LogClickHandler
// import main.MainViewModel
// import main.TextInputHandler
import measureunits.MeasureUnitConfigViewModel
// import measureunits.MeasureUnitSyncViewModel
// import naming.NameModel
// import notify.NotifySettingsViewModel
// import notify.NotifyStateViewModel
// import notify.NotifyViewModel
// import app.flow.OnboardingViewModel
import app.ui2.PdfCacheRepository
// import privacy.PrivacyViewModel
// import profile.ProfileViewModel
// import project.ProjectViewModel
// import projectabv.ProjectAbvRepository
import app.batches.ProjectListViewModel
import app.measure.core.MeasureUnitFactory
import app.measure4.ProjectMeasureViewModel
// import app.resetpassword.ui.ProjectsViewModel
import app.recording.RecordingViewModel
// import recordingform.RecordingFormViewModel
// import registration.RegistrationViewModel
// import app.rename.RenameViewModel
// import report.ReportViewModel
import repository.InstrumentRepositoryImpl
import app.repository.RecordingAdditionalValueRepositoryImpl
import app.measure3.SettingsSyncStore
// import splash.SplashViewModel
// import stylesearch.StyleSearchViewModel
import app.ble.notify.StyleDatabaseViewModel
// import support.ArchivedProjectsViewModel2
// import com.jalrezo.masterapp.settings.viewmodels.ContactSupportViewModel
// import supportrequest.SupportRequestViewModel
// import syncsettings.SyncSettingsViewModel
// import textstyle.TextStyleViewModel
import tools.ToolsViewModel
// import toolsdetail.ToolsDetailViewModel
// import toolslist.ToolsListViewModel
// import uifragment.UiFragmentViewModel
// import app.brewing.UnitSelectorViewModel
import app.ui.fermentation.WineStandardViewModel
import zalranex.ui.ZalraNexViewModel

/**
 * Creates the view model bound to [index], taking its dependencies from [component] and [scope].
 */
public class BindingProvider(
    public val component: AppContainer,
    public val scope: ViewModelComponents,
    public val index: Int,
) : Provider<Any> {
    /**
     * Runs inside scope.run, so `this` in every branch is the ViewModelComponents scope; that is
     * what ViewModelComponents.provideAuthSession(this) and provideTokenStore(this) receive. Each
     * branch calls a constructor, so every call returns a new object, even when the same index is
     * asked for twice. The result is typed Any, so the caller must already know which type its
     * index yields.
     */
    public override fun `get`(): Any = scope.run {
        // The index-to-type mapping is fixed: 0 through 94 are valid, and any other value ends in
        // the else branch, which throws AssertionError carrying the index. Renumbering a branch
        // changes what every holder of that index receives.
        when (index) {
            0 -> MeasureAbvRepositories(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.cloudSyncService.get() as SyncService)
            1 -> app.zenmevan.ZenmeVanViewModel(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.searchService.get() as MeasureUnitFactory,
                    component.notificationRepository.get() as app.repository.ZenmeVanSyncRepository,
                    component.cloudSyncService.get() as SyncService)
            // 2 -> ProjectAbvRepository(component.configRepository.get(),
            //         component.notificationRepository.get())
            // 3 -> ImageViewModel()
            // 4 -> DestinationsViewModel(component.cloudSyncService.get())
            5 -> AddBatchViewModel2(component.dataStoreRepository.get() as MeasurementSettingsRepository)
            6 -> AddBatchViewModel(component.configRepository.get() as ProjectRepository,
                    component.provideLoginRepository(),
                    AppContainer.provideTokenRepository(component),
                    AppContainer.provideAuthRepository(component),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository)
            // 7 -> DeviceViewModelBase(component.dataStoreRepository.get())
            8 -> app.recipe.ui.AddRecipeViewModel(component.provideLoginRepository(), component.provideRecordRepository(),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository)
            // RecordingAdditionalValueRepositoryImpl is built here over the collection DAO. This
            // view model gets its own instance, separate from the one built in branch 90.
            9 -> ProjectMeasureViewModel(component.configRepository.get() as ProjectRepository,
                    component.provideSyncRepository(), AppContainer.provideHistoryRepository(component),
                    component.provideNoteRepository(),
                    RecordingAdditionalValueRepositoryImpl(component.collectionDao)
                    , AppContainer.provideAuthRepository(component),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.searchService.get() as MeasureUnitFactory)
            // 10 -> ProfileViewModel(component.dataStoreRepository.get(),
            //         component.cloudSyncService.get())
            11 -> WineStandardViewModel(component.cloudSyncService.get() as SyncService,
                    component.searchService.get() as MeasureUnitFactory,
                    component.logRepository.get() as LogRepository,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.lazyBinder.get() as FermentationMethodsFactory)
            12 -> ArchivedProjectsViewModel(component.configRepository.get() as ProjectRepository)
            13 -> app.devices.DeviceViewModel(AppContainer.provideTokenRepository(component),
                    AppContainer.provideAuthRepository(component), component.configRepository.get() as ProjectRepository,
                    component.favoritesRepository.get() as BluetoothRepository)
            14 -> ProjectEditViewModel(component.searchService.get() as MeasureUnitFactory,
                    component.configRepository.get() as ProjectRepository,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.lazyBinder.get() as FermentationMethodsFactory)
            15 -> BatchDetailViewModel(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.lazyBinder.get() as FermentationMethodsFactory,
                    component.searchService.get() as MeasureUnitFactory, component.logRepository.get() as LogRepository,
                    component.configRepository.get() as ProjectRepository,
                    component.provideSyncRepository(), component.provideNoteRepository(),
                    component.provideLoginRepository(), AppContainer.provideAuthRepository(component),
                    AppContainer.provideTokenRepository(component), AppContainer.provideSettingsRepository(component))
            16 -> NameEditViewModel(component.configRepository.get() as ProjectRepository)
            17 -> ProjectListViewModel(component.searchService.get() as MeasureUnitFactory,
                    component.configRepository.get() as ProjectRepository,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository)
            // `also` returns its receiver. The value from J8.v0_2.r is handed to Ab.a_2.m first
            // and then, unchanged, becomes the first constructor argument.
            // 18 -> ClickHandler(J8.v0_2.r(component.appLifecycle.context).also { Ab.a_2.m(it) },
            //         component.favoritesRepository.get(), component.logRepository.get())
            // Key g4.c, the Bluetooth view models' package: the activity's ConnectViewModel (the application and
            // the log repository it also took are read by nothing that is in).
            18 -> ConnectViewModel(component.favoritesRepository.get() as BluetoothRepository)
            // 19 -> DataSourceViewModel(component.provideSyncRepository(),
            //         component.dataStoreRepository.get(),
            //         component.searchService.get())
            // 20 -> MainViewModel(component.searchService.get(),
            //         component.dataStoreRepository.get(),
            //         component.lazyBinder.get())
            // 21 -> LoginViewModel(component.dataStoreRepository.get())
            // 22 -> ForgotPasswordViewModel(component.dataStoreRepository.get())
            // 23 -> NameModel(component.dataStoreRepository.get(),
            //         component.cloudSyncService.get())
            // 24 -> RegistrationViewModel(component.dataStoreRepository.get())
            25 -> ChooseProjectViewModel(component.searchService.get() as MeasureUnitFactory,
                    component.configRepository.get() as ProjectRepository,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository)
            26 -> com.jalrezo.masterapp.projects.recordings.ChooseRecordingViewModel(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.searchService.get() as MeasureUnitFactory,
                    component.lazyBinder.get() as FermentationMethodsFactory,
                    component.configRepository.get() as ProjectRepository, component.provideSyncRepository(),
                    AppContainer.provideTokenRepository(component))
            // 27 -> RecordingFormViewModel(component.dataStoreRepository.get(),
            //         component.searchService.get(),
            //         component.lazyBinder.get(),
            //         component.configRepository.get(), component.provideSyncRepository(),
            //         AppContainer.provideTokenRepository(component))
            // 28 -> NotifySettingsViewModel(component.getSearchDao())
            // 29 -> NotifyViewModel()
            // 30 -> NotifyStateViewModel(component.getSearchDao())
            // Each InstrumentRepositoryImpl built in this method (branches 31, 51 and 56) is a
            // separate instance with the same leading 0, the API service and the chapter DAO.
            // limitedParallelism(1) makes a view of Dispatchers.IO that runs one task at a time. A
            // new view is made on every call, so log writes are serialized only within this
            // LogWritingUseCase, not across view model instances.
            // 31 -> InstrumentDetailViewModel(scope.savedStateHandle,
            //         InstrumentRepositoryImpl(0, apiService = component.createApiService(), dao =
            //         component.getChapterDao()), AppContainer.provideTokenRepository(component),
            //         LogWritingUseCase(scope.appContainer.logRepository.get(),
            //         Dispatchers.IO.limitedParallelism(1)))
            // The trailing FeedLoadUseCase argument varies by call site: 0 in branch 46, 1 in
            // branch 47, 2 here and in branch 62, and 3 in branch 54. Every FeedLoadUseCase and
            // UpdateFeedHasSeenUseCase here takes its document repository from scope.appContainer
            // rather than from component.
            32 -> DeviceMeasureViewModel(scope.savedStateHandle, component.logRepository.get() as LogRepository,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    FeedLoadUseCase(AppContainer.provideDocumentRepository(scope.appContainer),
                    app.dispatchers.WorkerParamsFactory.create(), 2),
                    component.favoritesRepository.get() as BluetoothRepository)
            // 33 -> ContactSupportViewModel(component.logRepository.get(),
            //         component.favoritesRepository.get(),
            //         AppContainer.provideCacheRepository(component))
            // The debug register-device screen's view model (its only dependency is the check-in)
            34 -> app.debug.hilt.DeviceViewModel(AppContainer.provideImageProcessor(component))
            // 35 -> ReportViewModel(component.createApiService())
            // This FeedLoadUseCase uses a different constructor shape: worker parameters followed
            // by the data store repository, with no document repository and no trailing number.
            // 36 -> SupportRequestViewModel(AppContainer.provideCacheRepository(component),
            //         component.logRepository.get(),
            //         component.dataStoreRepository.get(),
            //         ViewModelComponents.provideAuthSession(this),
            //         FeedLoadUseCase(DispatcherProvider.workerParameters(), scope.appContainer.dataStoreRepository.get
            //         ()))
            // 37 -> LogClickHandler(component.logRepository.get())
            // 38 -> OnboardingViewModel(component.dataStoreRepository.get())
            // 39 -> SplashViewModel()
            40 -> app.brewing.UnitSelectorViewModel(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.cloudSyncService.get() as SyncService)
            41 -> AnalyticsSession(component.logRepository.get() as LogRepository,
                    component.analytics.get() as AnalyticsLogger)
            42 -> TextLabelsViewModel()
            43 -> FormLabelsViewModel()
            // 44 -> DeviceLogViewModel(component.logRepository.get())
            // 45 -> ProfileEditViewModel(component.dataStoreRepository.get(),
            //         component.cloudSyncService.get())
            46 -> feeddetail.FeedDetailViewModel(scope.savedStateHandle, component.analytics.get() as AnalyticsLogger,
                    FeedLoadUseCase(AppContainer.provideDocumentRepository(scope.appContainer),
                    app.dispatchers.WorkerParamsFactory.create(), 0),
                    app.feed.UpdateFeedHasSeenUseCase(AppContainer.provideDocumentRepository(scope.appContainer),
                    app.dispatchers.WorkerParamsFactory.create()))
            47 -> app.feed.list.FeedListViewModel(FeedLoadUseCase(AppContainer.provideDocumentRepository(scope.appContainer),
                    app.dispatchers.WorkerParamsFactory.create(), 1),
                    analytics = component.analytics.get() as AnalyticsLogger)
            // 48 -> ExportViewModel(component.logRepository.get(),
            //         component.dataStoreRepository.get())
            // 49 -> ConverterViewModel(component.provideSyncRepository(),
            //         component.dataStoreRepository.get(),
            //         component.searchService.get())
            // 50 -> InstrumentViewModel(component.searchService.get(),
            //         component.dataStoreRepository.get(),
            //         component.lazyBinder.get())
            // 51 -> InstrumentsViewModel(component.configRepository.get(),
            //         AppContainer.provideAuthRepository(component), AppContainer.provideTokenRepository(component),
            //         InstrumentRepositoryImpl(0, apiService = component.createApiService(), dao =
            //         component.getChapterDao()))
            // The fermentation methods (lazyBinder) were dropped from the decompiled call; the constructor takes them.
            52 -> RecordingsViewModel(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.searchService.get() as MeasureUnitFactory,
                    component.lazyBinder.get() as FermentationMethodsFactory,
                    component.configRepository.get() as ProjectRepository,
                    component.provideSyncRepository(), AppContainer.provideTokenRepository(component),
                    AppContainer.provideSettingsRepository(component))
            53 -> LogViewModel(component.logRepository.get() as LogRepository)
            // DeleteOldLogsUseCase gets its own single-parallelism view of Dispatchers.IO. Its
            // limit is independent of the view in branch 31, so log deletion here is not
            // serialized against log writes made there.
            54 -> SignInViewModel(app.logging.DeleteOldLogsUseCase(scope.appContainer.logRepository.get() as LogRepository,
                    kotlinx.coroutines.Dispatchers.IO.limitedParallelism(1)), FeedLoadUseCase(AppContainer.provideDocumentRepository(scope.appContainer),
                    app.dispatchers.WorkerParamsFactory.create(), 3),
                    component.signInRestorer.get() as account2.SilentLogoutUseCase, account.state.AccountRepository(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.logRepository.get() as LogRepository), component.cloudSyncService.get() as SyncService, component.configRepository.get() as ProjectRepository,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository)
            // The three AuthDependencies are told apart only by argument position and by their
            // trailing values 1, 2 and 0. Reordering them changes which instance each constructor
            // parameter receives. The first one takes the log repository before the data store
            // repository; the other two take them the other way round. SyncStateResetter takes its
            // API service and all of its DAOs from scope.appContainer.
            // 55 -> AccountViewModel(ViewModelComponents.provideAuthSession(this),
            //         ViewModelComponents.provideTokenStore(this),
            //         AuthDependencies(DispatcherProvider.workerParameters(),
            //         scope.appContainer.logRepository.get(),
            //         scope.appContainer.dataStoreRepository.get(), 1),
            //         AuthDependencies(DispatcherProvider.workerParameters(),
            //         scope.appContainer.dataStoreRepository.get(),
            //         scope.appContainer.logRepository.get(), 2),
            //         AuthDependencies(DispatcherProvider.workerParameters(),
            //         scope.appContainer.dataStoreRepository.get(),
            //         scope.appContainer.logRepository.get(), 0),
            //         SyncStateResetter(DispatcherProvider.workerParameters(),
            //         scope.appContainer.createApiService(),
            //         scope.appContainer.dataStoreRepository.get(),
            //         scope.appContainer.getPageDao(), scope.appContainer.getTagDao(),
            //         AppContainer.provideUserDao(scope.appContainer), scope.appContainer.getFolderDao(),
            //         scope.appContainer.getHistoryDao(), scope.appContainer.getNoteDao(),
            //         scope.appContainer.getChapterDao(), scope.appContainer.getBookDao()), scope.provideSignInHelper(),
            //         component.dataStoreRepository.get(), component.logRepository.get())
            // The account view model in the build takes the e-mail sign-in's account repository (sign in, up, out, with
            // the token store, the sync service) in place of the session and sign-in helper.
            55 -> AccountViewModel(SignUpUseCase(app.dispatchers.WorkerParamsFactory.create(), component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.logRepository.get() as LogRepository, component.analytics.get() as AnalyticsLogger, scope.appContainer.pageDao,
                    AppContainer.provideImageProcessor(scope.appContainer), component.cloudSyncService.get() as SyncService).repository,
                    AuthDependencies(app.dispatchers.WorkerParamsFactory.create(), component.logRepository.get() as LogRepository,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository, 1),
                    AuthDependencies(app.dispatchers.WorkerParamsFactory.create(), component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.logRepository.get() as LogRepository, 2),
                    AuthDependencies(app.dispatchers.WorkerParamsFactory.create(), component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.logRepository.get() as LogRepository, 0),
                    SyncStateResetter(app.dispatchers.WorkerParamsFactory.create(), scope.appContainer.createApiService(),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    scope.appContainer.pageDao, scope.appContainer.tagDao, AppContainer.provideUserDao(scope.appContainer),
                    scope.appContainer.folderDao, scope.appContainer.historyDao, scope.appContainer.noteDao,
                    scope.appContainer.chapterDao, scope.appContainer.bookDao),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository, component.logRepository.get() as LogRepository,
                    // The signed-out screen's Google sign-in (GoogleLoginUseCase with the ones of branch 77).
                    account2.GoogleLoginUseCase(app.dispatchers.WorkerParamsFactory.create(),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository, component.logRepository.get() as LogRepository,
                    component.analytics.get() as AnalyticsLogger, scope.appContainer.pageDao,
                    AppContainer.provideImageProcessor(scope.appContainer), account2.LoginHandler(component.appLifecycle.context)))
            // Like branches 31 and 51, this builds its own InstrumentRepositoryImpl rather than
            // sharing one.
            56 -> DeviceStateModel(AppContainer.provideTokenRepository(component),
                    InstrumentRepositoryImpl(0, apiService = component.createApiService(), dao =
                    component.chapterDao), component.dataStoreRepository.get() as MeasurementSettingsRepository)
            57 -> AbvMeasurementViewModel(component.configRepository.get() as ProjectRepository,
                    component.notificationRepository.get() as ZenmeVanSyncRepository,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.searchService.get() as MeasureUnitFactory,
                    component.logRepository.get() as LogRepository,
                    component.analytics.get() as AnalyticsLogger)
            58 -> MeasureUnitConfigViewModel(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.logRepository.get() as LogRepository, component.cloudSyncService.get() as SyncService)
            59 -> app.measure.MeasurementViewModel(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.cloudSyncService.get() as SyncService)
            60 -> SettingsSyncStore(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.cloudSyncService.get() as SyncService)
            61 -> settings.measureunit.model.MeasureUnitViewModel(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.logRepository.get() as LogRepository,
                    component.cloudSyncService.get() as SyncService)
            62 -> app.measure2.MeasurementViewModel(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.searchService.get() as MeasureUnitFactory,
                    component.logRepository.get() as LogRepository,
                    component.analytics.get() as AnalyticsLogger,
                    FeedLoadUseCase(AppContainer.provideDocumentRepository(scope.appContainer),
                    app.dispatchers.WorkerParamsFactory.create(), 2),
                    component.configRepository.get() as ProjectRepository,
                    component.provideSyncRepository())
            63 -> GraphViewModel(component.searchService.get() as MeasureUnitFactory,
                    component.configRepository.get() as ProjectRepository,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.lazyBinder.get() as FermentationMethodsFactory)
            64 -> NoViewModel()
            // SignUpUseCase and AuthDependencies draw their dependencies from scope.appContainer.
            // The AuthDependencies trailing value here is 3, unlike the values used in branches 55
            // and 75.
            // 65 -> ProjectsViewModel(scope.savedStateHandle, SignUpUseCase(DispatcherProvider.workerParameters(),
            //         scope.appContainer.dataStoreRepository.get(), scope.appContainer.logRepository.get(),
            //         scope.appContainer.analytics.get(), scope.appContainer.getPageDao(),
            //         AppContainer.provideImageProcessor(scope.appContainer)),
            //         AuthDependencies(DispatcherProvider.workerParameters(),
            //         scope.appContainer.logRepository.get(),
            //         scope.appContainer.dataStoreRepository.get(), 3),
            //         ViewModelComponents.provideAuthSession(this), ViewModelComponents.provideTokenStore(this),
            //         component.dataStoreRepository.get())
            // OkHttp3Downloader adapts the OkHttp client from createHttpClient for Picasso.
            // Downloads made through it therefore use that client's configuration, including its
            // timeouts, interceptors and cache.
            66 -> PdfCacheRepository(component.logRepository.get() as LogRepository, OkHttp3Downloader(component.createHttpClient()))
            // 67 -> ProjectViewModel(component.searchService.get(),
            //         component.configRepository.get(),
            //         component.dataStoreRepository.get(),
            //         component.lazyBinder.get())
            68 -> ZalraNexViewModel(component.configRepository.get() as ProjectRepository,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository)
            69 -> RecipeDetailViewModel(component.provideLoginRepository(),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository)
            70 -> com.jalrezo.masterapp.recipes.RecipesViewModel(component.provideLoginRepository(),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository)
            // The constructor takes its repositories in another order than the decompiled call; the device project's
            // source is built here over the association DAO and the instruments (ProjectDataRepository, written).
            71 -> RecordingsViewModel2(component.configRepository.get() as ProjectRepository,
                    component.provideSyncRepository(),
                    app.repository.ProjectDataRepository(component.bookDao, AppContainer.provideTokenRepository(component), component.tagDao),
                    AppContainer.provideSettingsRepository(component),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.searchService.get() as MeasureUnitFactory)
            // ProfileUseCase and RemoveDeviceUseCase each get their own createApiService() result.
            // The image processor comes from component, while both use cases draw on
            // scope.appContainer.
            72 -> com.jalrezo.masterapp.account.devices.DevicesViewModel(usecases.GetRegisteredDevicesUseCase(app.dispatchers.WorkerParamsFactory.create(),
                    scope.appContainer.createApiService()), account2.RemoveDeviceUseCase(app.dispatchers.WorkerParamsFactory.create(),
                    scope.appContainer.createApiService()), AppContainer.provideImageProcessor(component),
                    usecases.LogoutUseCase(account.state.AccountRepository(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.logRepository.get() as LogRepository), scope.appContainer.createApiService()))
            // 73 -> ProjectOverviewViewModel(component.configRepository.get())
            // The context goes through Ab.a_2.m and is then passed on as is. Unlike branches 18
            // and 81, it is not first passed through J8.v0_2.r.
            // 74 -> ScreenViewModel(component.dataStoreRepository.get(),
            //         AvatarUploadUseCase(DispatcherProvider.workerParameters(),
            //         scope.appContainer.appLifecycle.context.also { Ab.a_2.m(it) },
            //         scope.appContainer.dataStoreRepository.get(),
            //         scope.appContainer.createApiService()))
            74 -> app.profile.avatar.ScreenViewModel(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    account2.AvatarUploadUseCase(app.dispatchers.WorkerParamsFactory.create(),
                    scope.appContainer.appLifecycle.context,
                    scope.appContainer.dataStoreRepository.get() as MeasurementSettingsRepository,
                    scope.appContainer.createApiService()))
            // This AuthDependencies matches the first one in branch 55: the log repository comes
            // before the data store repository, with trailing value 1.
            // 75 -> RenameViewModel(scope.savedStateHandle, AuthDependencies(DispatcherProvider.workerParameters(),
            //         scope.appContainer.logRepository.get(),
            //         scope.appContainer.dataStoreRepository.get(), 1))
            // 76 -> ArchivedProjectsViewModel2(component.cloudSyncService.get(),
            //         component.searchService.get(),
            //         component.logRepository.get(),
            //         component.dataStoreRepository.get(),
            //         component.lazyBinder.get())
            // GoogleLoginUseCase and ReconnectUseCase receive the same dependencies, apart from
            // the sign-in helper, which only GoogleLoginUseCase takes. Each still gets its own
            // image processor from provideImageProcessor.
            // 77 -> GoogleLoginViewModel(GoogleLoginUseCase(DispatcherProvider.workerParameters(),
            //         scope.appContainer.dataStoreRepository.get(), scope.appContainer.logRepository.get(),
            //         scope.appContainer.analytics.get(),
            //         scope.appContainer.getPageDao(), AppContainer.provideImageProcessor(scope.appContainer),
            //         scope.provideSignInHelper()), ReconnectUseCase(DispatcherProvider.workerParameters(),
            //         scope.appContainer.dataStoreRepository.get(),
            //         scope.appContainer.logRepository.get(),
            //         scope.appContainer.analytics.get(),
            //         scope.appContainer.getPageDao(), AppContainer.provideImageProcessor(scope.appContainer)),
            //         ViewModelComponents.provideAuthSession(this), ViewModelComponents.provideTokenStore(this),
            //         component.cloudSyncService.get())
            // 78 -> DeviceSettingsViewModel(component.searchService.get(),
            //         component.dataStoreRepository.get(),
            //         component.lazyBinder.get())
            // 79 -> StyleSearchViewModel(component.dataStoreRepository.get(),
            //         component.getSearchDao())
            // The password screen's view model in the build takes the sign-in use case (with the token store, the sync
            // service), the reset e-mail's AuthDependencies (kind 3) and the data store (no session).
            65 -> app.resetpassword.ui.ProjectsViewModel(scope.savedStateHandle,
                    SignUpUseCase(app.dispatchers.WorkerParamsFactory.create(), component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.logRepository.get() as LogRepository, component.analytics.get() as AnalyticsLogger, scope.appContainer.pageDao,
                    AppContainer.provideImageProcessor(scope.appContainer), component.cloudSyncService.get() as SyncService),
                    AuthDependencies(app.dispatchers.WorkerParamsFactory.create(), component.logRepository.get() as LogRepository,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository, 3),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository)
            80 -> StyleDatabaseViewModel(component.provideRecordRepository())
            // As in branch 18, the value from J8.v0_2.r is handed to Ab.a_2.m and then passed on
            // unchanged as the first argument. LogFlowUseCase takes its API service from
            // scope.appContainer, separately from the createApiService() result passed directly to
            // the view model.
            // 81 -> SubscriptionViewModel(J8.v0_2.r(component.appLifecycle.context).also { Ab.a_2.m(it) },
            //         component.dataStoreRepository.get(),
            //         component.sessionRepository.get(),
            //         component.fileManager.get(),
            //         component.logRepository.get(),
            //         component.createApiService(),
            //         LogFlowUseCase(DispatcherProvider.workerParameters(), scope.appContainer.createApiService(),
            //         scope.appContainer.logRepository.get(),
            //         scope.appContainer.dataStoreRepository.get()))
            81 -> app.compose.SubscriptionViewModel(component.appLifecycle.context.applicationContext as android.app.Application,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.sessionRepository.get() as app.compose.BillingRepository,
                    component.fileManager.get() as app.compose.PurchaseFlowBundle,
                    component.logRepository.get() as LogRepository,
                    component.createApiService(),
                    account2.LogFlowUseCase(app.dispatchers.WorkerParamsFactory.create(), scope.appContainer.createApiService(),
                    scope.appContainer.logRepository.get() as LogRepository,
                    scope.appContainer.dataStoreRepository.get() as MeasurementSettingsRepository))
            // 82 -> TextInputHandler(component.dataStoreRepository.get(),
            //         component.cloudSyncService.get())
            83 -> {
                component.dataStoreRepository.get()
                EvdeRixViewModel()
            }
            // 84 -> TextStyleViewModel(component.provideSyncRepository(),
            //         component.dataStoreRepository.get(),
            //         component.searchService.get())
            // 85 -> UiFragmentViewModel(component.provideSyncRepository(),
            //         component.dataStoreRepository.get(),
            //         component.searchService.get())
            86 -> BrixToTdsInputItemConverter(component.provideSyncRepository(),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.searchService.get() as MeasureUnitFactory)
            87 -> ToolsViewModel(component.provideSyncRepository(),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.searchService.get() as MeasureUnitFactory,
                    component.lazyBinder.get() as FermentationMethodsFactory)
            88 -> residualsugar.Project(component.provideSyncRepository(),
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.searchService.get() as MeasureUnitFactory)
            // 89 -> ToolsListViewModel(component.provideSyncRepository(),
            //         component.dataStoreRepository.get(),
            //         component.searchService.get())
            // RecordingAdditionalValueRepositoryImpl is built fresh over the collection DAO, just
            // as in branch 9. The two branches never share an instance.
            90 -> RecordingViewModel(component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.logRepository.get() as LogRepository, component.provideSyncRepository(),
                    component.provideNoteRepository(),
                    RecordingAdditionalValueRepositoryImpl(component.collectionDao))
            // 91 -> EventPublisher()
            // 92 -> EventSubscriber()
            93 -> PaywallViewModel(component.fileManager.get() as app.compose.PurchaseFlowBundle,
                    component.logRepository.get() as LogRepository, component.analytics.get() as AnalyticsLogger,
                    component.dataStoreRepository.get() as MeasurementSettingsRepository,
                    component.sessionRepository.get() as app.compose.BillingRepository)
            // 94 -> PrivacyViewModel(component.dataStoreRepository.get(),
            //         component.cloudSyncService.get())
            else -> throw AssertionError(index)
        }
    }
}
