package com.zaltevik.print

import android.app.Activity
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.Retrofit
import okhttp3.MediaType.Companion.toMediaType
import kotlinx.serialization.json.Json
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit
import androidx.fragment.app.Fragment
import androidx.room.Room
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import app.print.jobs.PrintJobQueue
import app.persistence.DocumentLocalStore
import app.persistence.InstallIdRepository
import app.persistence.SessionManager
import app.network.ApiResponseHandler
import app.network.AppApiService
import app.update.UpdateChecker
import app.chat.ChatStore
import app.ipp.IppProbe
import app.pdf.PdfJpegConverter
import printer.wifi.PrinterWifiJoiner
import app.discovery.MdnsDiscovery
import app.logexport.LogConfig
import app.printing.ScratchCardMapper
import app.printing.PrintSyncState
import app.printing.PrintHistoryRepository
import app.domain.IssueRepository
import app.printing.PhotoUploader
import app.printing.PrintAuthDeps
import app.printing.PrintJobDependencies
import app.printing.PrefsStore
import app.printing.PrintTurnWaiter
import app.domain.ApiService
import app.printing.DocumentStore
import app.printing.CouponRepository
import app.printing.ShareRepository
import app.printing.TopUpRepository
import app.printing.ProfileRepository
import app.printing.PrinterRepository
import app.printing.ConfigRepository
import app.printing.AuthRepository
import android.app.Service
import android.view.View
import androidx.lifecycle.SavedStateHandle
import com.zaltevik.core.data.local.ZaltevikDatabase
import com.zaltevik.core.diagnostics.database.DiagnosticsDatabase
import com.zaltevik.print.di.AppModule
import com.zaltevik.print.di.AppModule_ProvideApiBaseUrlFactory
import com.zaltevik.print.di.AppModule_ProvideDiagnosticsConfigFactory
import com.zaltevik.print.di.AppModule_ProvideImageSelectionCleanupHookFactory
import com.zaltevik.print.navigation.AppViewModel
import com.zaltevik.print.navigation.AppViewModel_HiltModules
import com.zaltevik.print.navigation.AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import com.zaltevik.print.navigation.AppViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.zaltevik.print.setup.SetupViewModel
import com.zaltevik.print.setup.SetupViewModel_HiltModules
import com.zaltevik.print.setup.SetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import com.zaltevik.print.setup.SetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.zaltevik.printengine.queue.PrintForegroundService
import com.zaltevik.printengine.queue.PrintQueueDatabase
import data.ApiInterceptor
import data.DatabaseMigrations
import app.logexport.DiagnosticsLogger
import app.logexport.LogExporter
import app.discovery.WifiPrinterScanner
import dispatchers.DispatcherModule
import app.discovery2.PrintEngine
import app.discovery2.PrinterLocator
import app.auth.AuthorizationGateway
import java.util.Collections
import app.logdb.LogDao
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import payment.PaymentRepositoryImpl
import app.print3.ImageSelection
import com.zaltevik.printengine.queue.PrintJobDao
import app.history.PrintHistoryRestorer
import restore.PrintQueueCleanupHook
import session.SessionCleanupHook
import app.persistence.JobDatabase
import app.persistence.UserSessionCache
import app.update2.UpdateDownloader
import app.update.data.VersionRepository

class DaggerZaltevikApplication_HiltComponents_SingletonC private constructor() {

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder(0)
    }

    class Builder private constructor() {
        private var applicationContextModule: ApplicationContextModule? = null

        constructor(marker: Int) : this()

        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
            this.applicationContextModule = checkNotNull(applicationContextModule)
            return this
        }

        fun build(): ZaltevikApplication_HiltComponents.SingletonC {
            checkNotNull(applicationContextModule) { "${ApplicationContextModule::class.java.canonicalName} must be set" }
            return SingletonCImpl(applicationContextModule!!)
        }
    }

    class SingletonCImpl(private val applicationContextModule: ApplicationContextModule) :
        ZaltevikApplication_HiltComponents.SingletonC() {
        internal lateinit var apiCallerProvider: Provider<*>
        internal lateinit var authRepositoryImplProvider: Provider<*>
        internal lateinit var configRepositoryImplProvider: Provider<*>
        internal lateinit var couponRepositoryImplProvider: Provider<*>
        internal lateinit var defaultDiagnosticsLoggerProvider: Provider<*>
        internal lateinit var diagnosticsRepositoryProvider: Provider<*>
        internal lateinit var downloadRepositoryProvider: Provider<*>
        internal lateinit var imageSelectionProvider: Provider<*>
        internal lateinit var installIdentityStoreProvider: Provider<*>
        internal lateinit var ippClientProvider: Provider<*>
        internal lateinit var issueRepositoryImplProvider: Provider<*>
        internal lateinit var localDocumentRepositoryImplProvider: Provider<*>
        internal lateinit var networkPrinterDiscoveryProvider: Provider<*>
        internal lateinit var paymentRepositoryImplProvider: Provider<*>
        internal lateinit var pdfRasterizerProvider: Provider<*>
        internal lateinit var pointsRepositoryImplProvider: Provider<*>
        internal lateinit var printAuthorizationGatewayImplProvider: Provider<*>
        internal lateinit var printEngineProvider: Provider<*>
        internal lateinit var printHistoryRepositoryImplProvider: Provider<*>
        internal lateinit var printOrderRepositoryImplProvider: Provider<*>
        internal lateinit var printQueueProvider: Provider<*>
        internal lateinit var printerLocatorProvider: Provider<*>
        internal lateinit var printerNetworkManagerProvider: Provider<*>
        internal lateinit var printerRepositoryImplProvider: Provider<*>
        internal lateinit var profilePreferencesStoreProvider: Provider<*>
        internal lateinit var provideApplicationScopeProvider: Provider<*>
        internal lateinit var provideDiagnosticsConfigProvider: Provider<*>
        internal lateinit var provideDiagnosticsDatabaseProvider: Provider<*>
        internal lateinit var provideJsonProvider: Provider<*>
        internal lateinit var provideOkHttpClientProvider: Provider<*>
        internal lateinit var provideZaltevikApiProvider: Provider<*>
        internal lateinit var provideZaltevikDatabaseProvider: Provider<*>
        internal lateinit var providePrintHistoryRestorerProvider: Provider<*>
        internal lateinit var providePrintQueueDatabaseProvider: Provider<*>
        internal lateinit var provideRetrofitProvider: Provider<*>
        internal lateinit var referralRepositoryImplProvider: Provider<*>
        internal lateinit var rewardsRepositoryImplProvider: Provider<*>
        internal lateinit var scratchRepositoryImplProvider: Provider<*>
        internal lateinit var shareLinkRepositoryImplProvider: Provider<*>
        internal lateinit var sharedPrintTrackerProvider: Provider<*>
        internal lateinit var supportBotRepositoryImplProvider: Provider<*>
        internal lateinit var tokenStoreProvider: Provider<*>
        internal lateinit var updateManagerProvider: Provider<*>
        internal lateinit var userProfileRepositoryImplProvider: Provider<*>
        internal lateinit var versionRepositoryProvider: Provider<*>
        internal lateinit var wifiPrinterScannerProvider: Provider<*>

        private val singletonCImpl: SingletonCImpl = this

        init {
            initialize(applicationContextModule)
            initialize2(applicationContextModule)
        }

        companion object {
            @JvmStatic
            fun applicationContextModuleOf(impl: SingletonCImpl): ApplicationContextModule = impl.applicationContextModule
        }

        private fun initialize(applicationContextModule: ApplicationContextModule) {
            provideDiagnosticsDatabaseProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 2))
            provideDiagnosticsConfigProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 3))
            provideApplicationScopeProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 4))
            defaultDiagnosticsLoggerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 1))
            tokenStoreProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 0))
            installIdentityStoreProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 9))
            provideOkHttpClientProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 8))
            provideJsonProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 10))
            provideRetrofitProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 7))
            provideZaltevikApiProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 6))
            apiCallerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 11))
            configRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 5))
            provideZaltevikDatabaseProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 13))
            printHistoryRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 12))
            providePrintQueueDatabaseProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 15))
            printerNetworkManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 17))
            ippClientProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 19))
            printerLocatorProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 18))
            pdfRasterizerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 20))
            printAuthorizationGatewayImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 21))
            printEngineProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 16))
            profilePreferencesStoreProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 23))
            pointsRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 22))
            printerRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 24))
            printQueueProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 14))
        }

        private fun initialize2(applicationContextModule: ApplicationContextModule) {
            localDocumentRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 25))
            userProfileRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 27))
            providePrintHistoryRestorerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 28))
            imageSelectionProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 29))
            authRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 26))
            diagnosticsRepositoryProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 30))
            referralRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 31))
            issueRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 32))
            rewardsRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 33))
            scratchRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 34))
            wifiPrinterScannerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 35))
            networkPrinterDiscoveryProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 36))
            printOrderRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 37))
            paymentRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 38))
            shareLinkRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 39))
            sharedPrintTrackerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 40))
            couponRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 41))
            supportBotRepositoryImplProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 42))
            versionRepositoryProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 44))
            downloadRepositoryProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 45))
            updateManagerProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 43))
        }

        private fun injectZaltevikApplication2(application: ZaltevikApplication): ZaltevikApplication {
            ZaltevikApplication_MembersInjector.injectWorkerFactory(application, hiltWorkerFactory())
            ZaltevikApplication_MembersInjector.injectTokenStore(application, tokenStoreProvider.get() as SessionManager)
            ZaltevikApplication_MembersInjector.injectConfigRepository(application,
                configRepositoryImplProvider.get() as ConfigRepository)
            ZaltevikApplication_MembersInjector.injectPrintHistory(application,
                printHistoryRepositoryImplProvider.get() as PrintHistoryRepository)
            ZaltevikApplication_MembersInjector.injectPrintQueue(application, printQueueProvider.get() as PrintJobQueue)
            ZaltevikApplication_MembersInjector.injectLocalDocuments(application,
                localDocumentRepositoryImplProvider.get() as DocumentStore)
            ZaltevikApplication_MembersInjector.injectLogger(application,
                defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger)
            ZaltevikApplication_MembersInjector.injectScope(application, provideApplicationScopeProvider.get() as CoroutineScope)
            return application
        }

        override fun getDisableFragmentGetContextFix(): Set<Boolean> = Collections.emptySet()

        fun hiltWorkerFactory(): HiltWorkerFactory =
            WorkerFactoryModule_ProvideFactoryFactory.provideFactory(Collections.emptyMap())

        override fun injectZaltevikApplication(application: ZaltevikApplication) {
            injectZaltevikApplication2(application)
        }

        fun localDocumentDao(): DocumentLocalStore {
            val database = provideZaltevikDatabaseProvider.get() as ZaltevikDatabase
            val dao = database.localDocumentDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        fun logDao(): LogDao {
            val database = provideDiagnosticsDatabaseProvider.get() as DiagnosticsDatabase
            val dao = database.logDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        fun pendingStatusReportDao(): JobDatabase {
            val database = provideZaltevikDatabaseProvider.get() as ZaltevikDatabase
            val dao = database.pendingStatusReportDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        fun printJobDao(): PrintJobDao {
            val database = providePrintQueueDatabaseProvider.get() as PrintQueueDatabase
            val dao = database.printJobDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        fun provideImageSelectionCleanupHook(): SessionCleanupHook =
            AppModule_ProvideImageSelectionCleanupHookFactory.provideImageSelectionCleanupHook(
                imageSelectionProvider.get() as ImageSelection)

        fun providePrintQueueCleanupHook(): SessionCleanupHook {
            val printQueue = printQueueProvider.get() as PrintJobQueue
            return PrintQueueCleanupHook(printQueue)
        }

        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(singletonCImpl, 0)

        override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder(singletonCImpl, 0)

        fun setOfSessionCleanupHook(): Set<SessionCleanupHook> {
            val list = ArrayList<SessionCleanupHook>(2)
            val imageSelectionHook = provideImageSelectionCleanupHook()
            if (imageSelectionHook == null) {
                throw NullPointerException("Set contributions cannot be null")
            }
            list.add(imageSelectionHook)
            val printQueueHook = providePrintQueueCleanupHook()
            if (printQueueHook == null) {
                throw NullPointerException("Set contributions cannot be null")
            }
            list.add(printQueueHook)
            if (list.isEmpty()) {
                return Collections.emptySet()
            }
            if (list.size == 1) {
                return Collections.singleton(list[0])
            }
            return Collections.unmodifiableSet(HashSet(list))
        }

        class SwitchingProvider<T>(
            private val singletonCImpl: SingletonCImpl,
            private val id: Int
        ) : Provider<T> {
            override fun get(): T {
                when (this.id) {
                    0 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return SessionManager(context, logger, dispatcher) as T
                    }
                    1 -> {
                        val logDao = this.singletonCImpl.logDao()
                        val config = this.singletonCImpl.provideDiagnosticsConfigProvider.get() as LogConfig
                        val scope = this.singletonCImpl.provideApplicationScopeProvider.get() as CoroutineScope
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return DiagnosticsLogger(logDao, config, scope, dispatcher) as T
                    }
                    2 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        return Room.databaseBuilder(context, DiagnosticsDatabase::class.java, "lumora-diagnostics.db")
                            .fallbackToDestructiveMigration(true)
                            .build() as T
                    }
                    3 -> return AppModule_ProvideDiagnosticsConfigFactory.provideDiagnosticsConfig() as T
                    4 -> {
                        val dispatcher = Dispatchers.Default
                        Preconditions.checkNotNullFromProvides(dispatcher)
                        return CoroutineScope(SupervisorJob() + dispatcher) as T
                    }
                    5 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val scope = this.singletonCImpl.provideApplicationScopeProvider.get() as CoroutineScope
                        return ConfigRepository(api, apiCaller, logger, scope) as T
                    }
                    6 -> {
                        val retrofit = this.singletonCImpl.provideRetrofitProvider.get() as Retrofit
                        return retrofit.create(AppApiService::class.java) as T
                    }
                    7 -> {
                        val client = this.singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient
                        val json = this.singletonCImpl.provideJsonProvider.get() as Json
                        var baseUrl = AppModule_ProvideApiBaseUrlFactory.provideApiBaseUrl()
                        if (!baseUrl.endsWith("/")) {
                            baseUrl = baseUrl + "/"
                        }
                        return Retrofit.Builder()
                            .client(client)
                            .baseUrl(baseUrl)
                            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                            .build() as T
                    }
                    8 -> {
                        val tokenStore = this.singletonCImpl.tokenStoreProvider.get() as SessionManager
                        val installIdentity = this.singletonCImpl.installIdentityStoreProvider.get() as InstallIdRepository
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val provideVerboseLogging = AppModule.provideVerboseLogging()
                        val builder = OkHttpClient.Builder()
                        builder.addInterceptor(ApiInterceptor(tokenStore, 0))
                        builder.addInterceptor(ApiInterceptor(installIdentity, 1))
                        builder.addInterceptor(ApiInterceptor(logger, 2))
                        if (provideVerboseLogging) {
                            val interceptor = HttpLoggingInterceptor()
                            interceptor.level = HttpLoggingInterceptor.Level.BODY
                            builder.addInterceptor(interceptor)
                        }
                        // Timeouts, in seconds.
                        builder.connectTimeout(15L, TimeUnit.SECONDS)
                        builder.readTimeout(75L, TimeUnit.SECONDS)
                        builder.writeTimeout(90L, TimeUnit.SECONDS)
                        builder.retryOnConnectionFailure(true)
                        return builder.build() as T
                    }
                    9 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        return InstallIdRepository(context) as T
                    }
                    10 -> return Json {
                        ignoreUnknownKeys = true
                        explicitNulls = false
                        coerceInputValues = true
                        isLenient = true
                    } as T
                    11 -> {
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val json = this.singletonCImpl.provideJsonProvider.get() as Json
                        return ApiResponseHandler(logger, json) as T
                    }
                    12 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val pendingStatusReportDao = this.singletonCImpl.pendingStatusReportDao()
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrintHistoryRepository(api, apiCaller, pendingStatusReportDao, logger, dispatcher) as T
                    }
                    13 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        return Room.databaseBuilder(context, ZaltevikDatabase::class.java, "lumora.db")
                            .fallbackToDestructiveMigrationFrom(true, 1, 2, 3, 4)
                            .addMigrations(DatabaseMigrations.migration)
                            .build() as T
                    }
                    14 -> {
                        val printJobDao = this.singletonCImpl.printJobDao()
                        val printEngine = this.singletonCImpl.printEngineProvider.get() as PrintEngine
                        val singletonCImpl = this.singletonCImpl
                        val printHistoryRepositoryImplProvider = singletonCImpl.printHistoryRepositoryImplProvider as javax.inject.Provider<PrintHistoryRepository>
                        val pointsRepositoryImplProvider = singletonCImpl.pointsRepositoryImplProvider as javax.inject.Provider<TopUpRepository>
                        val printerRepositoryImplProvider = singletonCImpl.printerRepositoryImplProvider as javax.inject.Provider<PrinterRepository>
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val scope = this.singletonCImpl.provideApplicationScopeProvider.get() as CoroutineScope
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrintJobQueue(printJobDao, printEngine, printHistoryRepositoryImplProvider,
                            pointsRepositoryImplProvider, printerRepositoryImplProvider, logger, scope, dispatcher) as T
                    }
                    15 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        return Room.databaseBuilder(context, PrintQueueDatabase::class.java, "lumora-print-queue.db")
                            .addMigrations(PrintQueueDatabase.initialMigration, PrintQueueDatabase.secondMigration,
                                PrintQueueDatabase.fourthMigration, PrintQueueDatabase.thirdMigration)
                            .build() as T
                    }
                    16 -> {
                        val networkManager = this.singletonCImpl.printerNetworkManagerProvider.get() as PrinterWifiJoiner
                        val printerLocator = this.singletonCImpl.printerLocatorProvider.get() as PrinterLocator
                        val ippClient = this.singletonCImpl.ippClientProvider.get() as IppProbe
                        val pdfRasterizer = this.singletonCImpl.pdfRasterizerProvider.get() as PdfJpegConverter
                        val authorizationGateway =
                            this.singletonCImpl.printAuthorizationGatewayImplProvider.get() as AuthorizationGateway
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        return PrintEngine(networkManager, printerLocator, ippClient, pdfRasterizer,
                            authorizationGateway, logger) as T
                    }
                    17 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrinterWifiJoiner(context, logger, dispatcher) as T
                    }
                    18 -> {
                        val ippClient = this.singletonCImpl.ippClientProvider.get() as IppProbe
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrinterLocator(ippClient, logger, dispatcher) as T
                    }
                    19 -> {
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return IppProbe(logger, dispatcher) as T
                    }
                    20 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PdfJpegConverter(context, logger, dispatcher) as T
                    }
                    21 -> {
                        val singletonCImpl = this.singletonCImpl
                        val provideZaltevikApiProvider = singletonCImpl.provideZaltevikApiProvider as javax.inject.Provider<AppApiService>
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val json = this.singletonCImpl.provideJsonProvider.get() as Json
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrintTurnWaiter(provideZaltevikApiProvider, logger, json, dispatcher) as T
                    }
                    22 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val preferences = this.singletonCImpl.profilePreferencesStoreProvider.get() as UserSessionCache
                        val dispatcher = DispatcherModule.provideDispatcher()
                        val scope = this.singletonCImpl.provideApplicationScopeProvider.get() as CoroutineScope
                        return TopUpRepository(api, apiCaller, preferences, dispatcher, scope) as T
                    }
                    23 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        return UserSessionCache(context) as T
                    }
                    24 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val database = this.singletonCImpl.provideZaltevikDatabaseProvider.get() as ZaltevikDatabase
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrinterRepository(api, apiCaller, database, logger, dispatcher) as T
                    }
                    25 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val localDocumentDao = this.singletonCImpl.localDocumentDao()
                        val singletonCImpl = this.singletonCImpl
                        val provideZaltevikApiProvider = singletonCImpl.provideZaltevikApiProvider as javax.inject.Provider<AppApiService>
                        val apiCaller = singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return DocumentStore(context, localDocumentDao, provideZaltevikApiProvider,
                            apiCaller, logger, dispatcher) as T
                    }
                    26 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val tokenStore = this.singletonCImpl.tokenStoreProvider.get() as SessionManager
                        val database = this.singletonCImpl.provideZaltevikDatabaseProvider.get() as ZaltevikDatabase
                        val singletonCImpl = this.singletonCImpl
                        val userProfileRepositoryImplProvider = singletonCImpl.userProfileRepositoryImplProvider as javax.inject.Provider<ProfileRepository>
                        val pointsRepositoryImplProvider = singletonCImpl.pointsRepositoryImplProvider as javax.inject.Provider<TopUpRepository>
                        val printHistoryRepositoryImplProvider = singletonCImpl.printHistoryRepositoryImplProvider as javax.inject.Provider<PrintHistoryRepository>
                        val localDocumentRepositoryImplProvider = singletonCImpl.localDocumentRepositoryImplProvider as javax.inject.Provider<ApiService>
                        val providePrintHistoryRestorerProvider = singletonCImpl.providePrintHistoryRestorerProvider as javax.inject.Provider<PrintHistoryRestorer>
                        val cleanupHooks = singletonCImpl.setOfSessionCleanupHook()
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val scope = this.singletonCImpl.provideApplicationScopeProvider.get() as CoroutineScope
                        return AuthRepository(api, apiCaller, tokenStore, database,
                            userProfileRepositoryImplProvider, pointsRepositoryImplProvider,
                            printHistoryRepositoryImplProvider, localDocumentRepositoryImplProvider,
                            providePrintHistoryRestorerProvider, cleanupHooks, logger, scope) as T
                    }
                    27 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val localDocumentDao = this.singletonCImpl.localDocumentDao()
                        val preferences = this.singletonCImpl.profilePreferencesStoreProvider.get() as UserSessionCache
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        val scope = this.singletonCImpl.provideApplicationScopeProvider.get() as CoroutineScope
                        return ProfileRepository(context, api, apiCaller, localDocumentDao, preferences,
                            logger, dispatcher, scope) as T
                    }
                    28 -> {
                        val printHistoryRepository =
                            this.singletonCImpl.printHistoryRepositoryImplProvider.get() as PrintHistoryRepository
                        val printJobDao = this.singletonCImpl.printJobDao()
                        return PrintHistoryRestorer(printHistoryRepository, printJobDao) as T
                    }
                    29 -> return ImageSelection() as T
                    30 -> {
                        val logDao = this.singletonCImpl.logDao()
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return LogExporter(logDao, logger, dispatcher) as T
                    }
                    31 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrintAuthDeps(api, apiCaller, dispatcher) as T
                    }
                    32 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val baseUrl = AppModule_ProvideApiBaseUrlFactory.provideApiBaseUrl()
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PhotoUploader(api, apiCaller, context, baseUrl, dispatcher) as T
                    }
                    33 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrintSyncState(api, apiCaller, dispatcher) as T
                    }
                    34 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return ScratchCardMapper(api, apiCaller, dispatcher) as T
                    }
                    35 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val networkManager = this.singletonCImpl.printerNetworkManagerProvider.get() as PrinterWifiJoiner
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return WifiPrinterScanner(context, networkManager, logger, dispatcher) as T
                    }
                    36 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return MdnsDiscovery(context, logger, dispatcher) as T
                    }
                    37 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrintJobDependencies(api, apiCaller, logger, dispatcher) as T
                    }
                    38 -> {
                        val pointsRepository = this.singletonCImpl.pointsRepositoryImplProvider.get() as TopUpRepository
                        return PaymentRepositoryImpl(pointsRepository) as T
                    }
                    39 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiResponseHandler
                        val localDocuments =
                            this.singletonCImpl.localDocumentRepositoryImplProvider.get() as ApiService
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return ShareRepository(api, apiCaller, localDocuments, dispatcher) as T
                    }
                    40 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        return PrefsStore(context) as T
                    }
                    41 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as AppApiService
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return CouponRepository(api, dispatcher) as T
                    }
                    42 -> {
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return ChatStore(dispatcher) as T
                    }
                    43 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val versionRepository = this.singletonCImpl.versionRepositoryProvider.get() as VersionRepository
                        val downloadRepository = this.singletonCImpl.downloadRepositoryProvider.get() as UpdateDownloader
                        return UpdateChecker(context, versionRepository, downloadRepository) as T
                    }
                    44 -> {
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return VersionRepository(dispatcher) as T
                    }
                    45 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModuleOf(this.singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return UpdateDownloader(context, dispatcher) as T
                    }
                    else -> {
                        val id = this.id
                        throw AssertionError(id)
                    }
                }
            }
        }
    }

    class ServiceCImpl(private val singletonCImpl: SingletonCImpl, service: Service) :
        ZaltevikApplication_HiltComponents.ServiceC() {
        private val serviceCImpl: ServiceCImpl = this

        private fun injectPrintForegroundService2(service: PrintForegroundService): PrintForegroundService {
            service.printQueue = singletonCImpl.printQueueProvider.get() as PrintJobQueue
            service.logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
            return service
        }

        override fun injectPrintForegroundService(service: PrintForegroundService) {
            injectPrintForegroundService2(service)
        }
    }

    class ActivityRetainedCImpl(private val singletonCImpl: SingletonCImpl, savedStateHandleHolder: SavedStateHandleHolder) :
        ZaltevikApplication_HiltComponents.ActivityRetainedC() {
        internal lateinit var provideActivityRetainedLifecycleProvider: Provider<*>
        private val activityRetainedCImpl: ActivityRetainedCImpl = this

        init {
            initialize(savedStateHandleHolder)
        }

        private fun initialize(savedStateHandleHolder: SavedStateHandleHolder) {
            provideActivityRetainedLifecycleProvider = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl,
                activityRetainedCImpl, 0))
        }

        override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0)

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = provideActivityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle

        class SwitchingProvider<T>(
            private val singletonCImpl: SingletonCImpl,
            private val activityRetainedCImpl: ActivityRetainedCImpl,
            private val id: Int
        ) : Provider<T> {
            override fun get(): T {
                if (id != 0) {
                    throw AssertionError(id)
                }
                return RetainedLifecycleImpl() as T
            }
        }
    }

    class ViewModelCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val savedStateHandle: SavedStateHandle,
        viewModelLifecycle: ViewModelLifecycle
    ) : ZaltevikApplication_HiltComponents.ViewModelC() {
        internal lateinit var appViewModelProvider: Provider<*>
        internal lateinit var authViewModelProvider: Provider<*>
        internal lateinit var blankPagesViewModelProvider: Provider<*>
        internal lateinit var buyPointsViewModelProvider: Provider<*>
        internal lateinit var diagnosticsViewModelProvider: Provider<*>
        internal lateinit var documentCropperViewModelProvider: Provider<*>
        internal lateinit var homeViewModelProvider: Provider<*>
        internal lateinit var idCardViewModelProvider: Provider<*>
        internal lateinit var imageCollectionViewModelProvider: Provider<*>
        internal lateinit var issueDetailViewModelProvider: Provider<*>
        internal lateinit var myIssuesViewModelProvider: Provider<*>
        internal lateinit var myRatingsViewModelProvider: Provider<*>
        internal lateinit var myRewardsViewModelProvider: Provider<*>
        internal lateinit var nearbyPrintersViewModelProvider: Provider<*>
        internal lateinit var notificationsViewModelProvider: Provider<*>
        internal lateinit var orderDetailViewModelProvider: Provider<*>
        internal lateinit var ordersViewModelProvider: Provider<*>
        internal lateinit var paymentViewModelProvider: Provider<*>
        internal lateinit var personalInformationViewModelProvider: Provider<*>
        internal lateinit var pointsViewModelProvider: Provider<*>
        internal lateinit var printProgressViewModelProvider: Provider<*>
        internal lateinit var printSummaryViewModelProvider: Provider<*>
        internal lateinit var printViewModelProvider: Provider<*>
        internal lateinit var profileViewModelProvider: Provider<*>
        internal lateinit var referralsViewModelProvider: Provider<*>
        internal lateinit var reportIssueViewModelProvider: Provider<*>
        internal lateinit var savedFilesViewModelProvider: Provider<*>
        internal lateinit var scanPrinterViewModelProvider: Provider<*>
        internal lateinit var setupViewModelProvider: Provider<*>
        internal lateinit var sharePrintConfigViewModelProvider: Provider<*>
        internal lateinit var sharedLinksViewModelProvider: Provider<*>
        internal lateinit var sharedPrintViewModelProvider: Provider<*>
        internal lateinit var supportBotViewModelProvider: Provider<*>
        internal lateinit var updateViewModelProvider: Provider<*>
        internal lateinit var uploadViewModelProvider: Provider<*>
        private val viewModelCImpl: ViewModelCImpl = this

        init {
            initialize(savedStateHandle, viewModelLifecycle)
            initialize2(savedStateHandle, viewModelLifecycle)
        }

        companion object {
            @JvmStatic
            fun savedStateHandleOf(impl: ViewModelCImpl): SavedStateHandle = impl.savedStateHandle
        }

        private fun initialize(savedStateHandle: SavedStateHandle, viewModelLifecycle: ViewModelLifecycle) {
            appViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0)
            authViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1)
            blankPagesViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                2)
            buyPointsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                3)
            diagnosticsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 4)
            documentCropperViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 5)
            homeViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6)
            idCardViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7)
            imageCollectionViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 8)
            issueDetailViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 9)
            myIssuesViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                10)
            myRatingsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                11)
            myRewardsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                12)
            nearbyPrintersViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 13)
            notificationsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 14)
            orderDetailViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 15)
            ordersViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16)
            paymentViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                17)
            personalInformationViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 18)
            pointsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19)
            printProgressViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 20)
            printSummaryViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 21)
            printViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22)
            profileViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                23)
            referralsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                24)
        }

        private fun initialize2(savedStateHandle: SavedStateHandle, viewModelLifecycle: ViewModelLifecycle) {
            reportIssueViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 25)
            savedFilesViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                26)
            scanPrinterViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 27)
            setupViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28)
            sharePrintConfigViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 29)
            sharedLinksViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 30)
            sharedPrintViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
                viewModelCImpl, 31)
            supportBotViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                32)
            updateViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33)
            uploadViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34)
        }

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = Collections.emptyMap()

        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
            val lazyClassKeyName = AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName
            val appViewModelProvider = this.appViewModelProvider
            val contributions = LinkedHashMap<String, Any>()
            contributions.put(lazyClassKeyName, appViewModelProvider)
            contributions.put("app.print.ui2.AuthViewModel", authViewModelProvider)
            contributions.put("app.print3.PrinterViewModel", blankPagesViewModelProvider)
            contributions.put("app.print.order.PaymentConfirmViewModel", buyPointsViewModelProvider)
            contributions.put("app.logs.LogViewModel", diagnosticsViewModelProvider)
            contributions.put("app.print3.DocumentCropperViewModel", documentCropperViewModelProvider)
            contributions.put("app.print.ui3.PrintViewModel", homeViewModelProvider)
            contributions.put("app.print3.IdCardViewModel", idCardViewModelProvider)
            contributions.put("app.print3.DocumentSelectionViewModel2", imageCollectionViewModelProvider)
            contributions.put("app.issues.IssueDetailViewModel", issueDetailViewModelProvider)
            contributions.put("app.issues.IssuesViewModel", myIssuesViewModelProvider)
            contributions.put("app.orders.rate.ReviewsViewModel", myRatingsViewModelProvider)
            contributions.put("app.rewards.ReferralViewModel", myRewardsViewModelProvider)
            contributions.put("app.printer.PrinterViewModel", nearbyPrintersViewModelProvider)
            contributions.put("notifications.NotificationsViewModel", notificationsViewModelProvider)
            contributions.put("app.print2.PrintViewModel2", orderDetailViewModelProvider)
            contributions.put("app.print2.PrintViewModel", ordersViewModelProvider)
            contributions.put("app.print.order.PrintOrderViewModel", paymentViewModelProvider)
            contributions.put("account.ui.PersonalInformationViewModel", personalInformationViewModelProvider)
            contributions.put("app.wallet.PointsViewModel", pointsViewModelProvider)
            contributions.put("app.print3.PrintViewModel", printProgressViewModelProvider)
            contributions.put("app.print.ui3.PrintHistoryViewModel", printSummaryViewModelProvider)
            contributions.put("app.print3.PrintViewModel2", printViewModelProvider)
            contributions.put("account.ui.AccountViewModel", profileViewModelProvider)
            contributions.put("app.rewards.ReferralsViewModel", referralsViewModelProvider)
            contributions.put("app.issues.ReportViewModel", reportIssueViewModelProvider)
            contributions.put("app.print3.DocumentEditorViewModel", savedFilesViewModelProvider)
            contributions.put("app.printer.ScanViewModel", scanPrinterViewModelProvider)
            contributions.put(SetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                setupViewModelProvider)
            contributions.put("app.print3.DocumentViewModel", sharePrintConfigViewModelProvider)
            contributions.put("app.print3.SharedLinksViewModel", sharedLinksViewModelProvider)
            contributions.put("app.print3.ShareLinkViewModel", sharedPrintViewModelProvider)
            contributions.put("app.support.chat.SupportBotViewModel", supportBotViewModelProvider)
            contributions.put("app.update3.UpdateViewModel", updateViewModelProvider)
            contributions.put("app.print3.DocumentSelectionViewModel", uploadViewModelProvider)
            val map: Map<String, Any> = if (contributions.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(contributions)
            @Suppress("UNCHECKED_CAST")
            return LazyClassKeyMap.of(map) as Map<Class<*>, javax.inject.Provider<ViewModel>>
        }

        class SwitchingProvider<T>(
            private val singletonCImpl: SingletonCImpl,
            private val activityRetainedCImpl: ActivityRetainedCImpl,
            private val viewModelCImpl: ViewModelCImpl,
            private val id: Int
        ) : Provider<T> {
            override fun get(): T {
                when (this.id) {
                    0 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val authRepository = singletonCImpl.authRepositoryImplProvider.get() as AuthRepository
                        val tokenStore = singletonCImpl.tokenStoreProvider.get() as SessionManager
                        val installIdentity = singletonCImpl.installIdentityStoreProvider.get() as InstallIdRepository
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as ApiService
                        return AppViewModel(context, authRepository, tokenStore, installIdentity, localDocuments) as T
                    }
                    1 -> {
                        val authRepository = singletonCImpl.authRepositoryImplProvider.get() as AuthRepository
                        return app.print.ui2.AuthViewModel(authRepository) as T
                    }
                    2 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as ApiService
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepository
                        return app.print3.PrinterViewModel(context, localDocuments, printerRepository) as T
                    }
                    3 -> {
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as TopUpRepository
                        val userProfileRepository =
                            singletonCImpl.userProfileRepositoryImplProvider.get() as ProfileRepository
                        return app.print.order.PaymentConfirmViewModel(pointsRepository, userProfileRepository) as T
                    }
                    4 -> {
                        val diagnosticsRepository =
                            singletonCImpl.diagnosticsRepositoryProvider.get() as LogExporter
                        return app.logs.LogViewModel(diagnosticsRepository) as T
                    }
                    5 -> {
                        val imageSelection = singletonCImpl.imageSelectionProvider.get() as ImageSelection
                        return app.print3.DocumentCropperViewModel(imageSelection) as T
                    }
                    6 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as ApiService
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintJobQueue
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as TopUpRepository
                        val configRepository = singletonCImpl.configRepositoryImplProvider.get() as ConfigRepository
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepository
                        val historyRestorer =
                            singletonCImpl.providePrintHistoryRestorerProvider.get() as PrintHistoryRestorer
                        val authRepository = singletonCImpl.authRepositoryImplProvider.get() as AuthRepository
                        val userProfileRepository =
                            singletonCImpl.userProfileRepositoryImplProvider.get() as ProfileRepository
                        val referralRepository =
                            singletonCImpl.referralRepositoryImplProvider.get() as PrintAuthDeps
                        return app.print.ui3.PrintViewModel(context, localDocuments, printQueue, pointsRepository, configRepository,
                            printerRepository, historyRestorer, authRepository, userProfileRepository,
                            referralRepository) as T
                    }
                    7 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as ApiService
                        val imageSelection = singletonCImpl.imageSelectionProvider.get() as ImageSelection
                        return app.print3.IdCardViewModel(context, localDocuments, imageSelection) as T
                    }
                    8 -> {
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as ApiService
                        val imageSelection = singletonCImpl.imageSelectionProvider.get() as ImageSelection
                        return app.print3.DocumentSelectionViewModel2(localDocuments, imageSelection) as T
                    }
                    9 -> {
                        val issueRepository = singletonCImpl.issueRepositoryImplProvider.get() as IssueRepository
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return app.issues.IssueDetailViewModel(issueRepository, savedStateHandle) as T
                    }
                    10 -> {
                        val issueRepository = singletonCImpl.issueRepositoryImplProvider.get() as IssueRepository
                        return app.issues.IssuesViewModel(issueRepository) as T
                    }
                    11 -> {
                        val printHistory =
                            singletonCImpl.printHistoryRepositoryImplProvider.get() as PrintHistoryRepository
                        return app.orders.rate.ReviewsViewModel(printHistory) as T
                    }
                    12 -> {
                        val rewardsRepository =
                            singletonCImpl.rewardsRepositoryImplProvider.get() as PrintSyncState
                        val scratchRepository =
                            singletonCImpl.scratchRepositoryImplProvider.get() as ScratchCardMapper
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as TopUpRepository
                        return app.rewards.ReferralViewModel(rewardsRepository, scratchRepository, pointsRepository) as T
                    }
                    13 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val wifiScanner = singletonCImpl.wifiPrinterScannerProvider.get() as WifiPrinterScanner
                        val printerDiscovery =
                            singletonCImpl.networkPrinterDiscoveryProvider.get() as MdnsDiscovery
                        val networkManager =
                            singletonCImpl.printerNetworkManagerProvider.get() as PrinterWifiJoiner
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepository
                        return app.printer.PrinterViewModel(context, wifiScanner, printerDiscovery, networkManager, printerRepository) as T
                    }
                    14 -> {
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintJobQueue
                        return notifications.NotificationsViewModel(printQueue) as T
                    }
                    15 -> {
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintJobQueue
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as TopUpRepository
                        val printOrderRepository =
                            singletonCImpl.printOrderRepositoryImplProvider.get() as PrintJobDependencies
                        val printHistory =
                            singletonCImpl.printHistoryRepositoryImplProvider.get() as PrintHistoryRepository
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return app.print2.PrintViewModel2(printQueue, pointsRepository, printOrderRepository, printHistory,
                            savedStateHandle) as T
                    }
                    16 -> {
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintJobQueue
                        val historyRestorer =
                            singletonCImpl.providePrintHistoryRestorerProvider.get() as PrintHistoryRestorer
                        val printHistory =
                            singletonCImpl.printHistoryRepositoryImplProvider.get() as PrintHistoryRepository
                        return app.print2.PrintViewModel(printQueue, historyRestorer, printHistory) as T
                    }
                    17 -> {
                        val paymentRepository =
                            singletonCImpl.paymentRepositoryImplProvider.get() as PaymentRepositoryImpl
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepository
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return app.print.order.PrintOrderViewModel(paymentRepository, printerRepository, savedStateHandle) as T
                    }
                    18 -> {
                        val userProfileRepository =
                            singletonCImpl.userProfileRepositoryImplProvider.get() as ProfileRepository
                        return account.ui.PersonalInformationViewModel(userProfileRepository) as T
                    }
                    19 -> {
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as TopUpRepository
                        return app.wallet.PointsViewModel(pointsRepository) as T
                    }
                    20 -> {
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintJobQueue
                        val printHistory =
                            singletonCImpl.printHistoryRepositoryImplProvider.get() as PrintHistoryRepository
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepository
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as ApiService
                        val shareLinkRepository =
                            singletonCImpl.shareLinkRepositoryImplProvider.get() as ShareRepository
                        val sharedPrintTracker = singletonCImpl.sharedPrintTrackerProvider.get() as PrefsStore
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as TopUpRepository
                        val printEngine = singletonCImpl.printEngineProvider.get() as PrintEngine
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        return app.print3.PrintViewModel(printQueue, printHistory, printerRepository, localDocuments, shareLinkRepository,
                            sharedPrintTracker, pointsRepository, printEngine, logger) as T
                    }
                    21 -> {
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintJobQueue
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as TopUpRepository
                        val historyRestorer =
                            singletonCImpl.providePrintHistoryRestorerProvider.get() as PrintHistoryRestorer
                        return app.print.ui3.PrintHistoryViewModel(printQueue, pointsRepository, historyRestorer) as T
                    }
                    22 -> {
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as ApiService
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintJobQueue
                        val networkManager =
                            singletonCImpl.printerNetworkManagerProvider.get() as PrinterWifiJoiner
                        val wifiScanner = singletonCImpl.wifiPrinterScannerProvider.get() as WifiPrinterScanner
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as TopUpRepository
                        val printOrderRepository =
                            singletonCImpl.printOrderRepositoryImplProvider.get() as PrintJobDependencies
                        val couponRepository = singletonCImpl.couponRepositoryImplProvider.get() as CouponRepository
                        val configRepository = singletonCImpl.configRepositoryImplProvider.get() as ConfigRepository
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepository
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return app.print3.PrintViewModel2(localDocuments, printQueue, networkManager, wifiScanner, pointsRepository,
                            printOrderRepository, couponRepository, configRepository, logger, printerRepository,
                            savedStateHandle) as T
                    }
                    23 -> {
                        val userProfileRepository =
                            singletonCImpl.userProfileRepositoryImplProvider.get() as ProfileRepository
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepository
                        val authRepository = singletonCImpl.authRepositoryImplProvider.get() as AuthRepository
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintJobQueue
                        return account.ui.AccountViewModel(userProfileRepository, printerRepository, authRepository, printQueue) as T
                    }
                    24 -> {
                        val referralRepository =
                            singletonCImpl.referralRepositoryImplProvider.get() as PrintAuthDeps
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as TopUpRepository
                        return app.rewards.ReferralsViewModel(referralRepository, pointsRepository) as T
                    }
                    25 -> {
                        val issueRepository = singletonCImpl.issueRepositoryImplProvider.get() as IssueRepository
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return app.issues.ReportViewModel(issueRepository, context, savedStateHandle) as T
                    }
                    26 -> {
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as ApiService
                        return app.print3.DocumentEditorViewModel(localDocuments) as T
                    }
                    27 -> {
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepository
                        val wifiScanner = singletonCImpl.wifiPrinterScannerProvider.get() as WifiPrinterScanner
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        return app.printer.ScanViewModel(printerRepository, wifiScanner, logger) as T
                    }
                    28 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        val installIdentity = singletonCImpl.installIdentityStoreProvider.get() as InstallIdRepository
                        return SetupViewModel(context, installIdentity) as T
                    }
                    29 -> {
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as ApiService
                        val shareLinkRepository =
                            singletonCImpl.shareLinkRepositoryImplProvider.get() as ShareRepository
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as TopUpRepository
                        val configRepository = singletonCImpl.configRepositoryImplProvider.get() as ConfigRepository
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return app.print3.DocumentViewModel(localDocuments, shareLinkRepository, pointsRepository, configRepository, logger,
                            savedStateHandle) as T
                    }
                    30 -> {
                        val shareLinkRepository =
                            singletonCImpl.shareLinkRepositoryImplProvider.get() as ShareRepository
                        return app.print3.SharedLinksViewModel(shareLinkRepository) as T
                    }
                    31 -> {
                        val shareLinkRepository =
                            singletonCImpl.shareLinkRepositoryImplProvider.get() as ShareRepository
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintJobQueue
                        val sharedPrintTracker = singletonCImpl.sharedPrintTrackerProvider.get() as PrefsStore
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepository
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return app.print3.ShareLinkViewModel(shareLinkRepository, printQueue, sharedPrintTracker, logger, printerRepository,
                            savedStateHandle) as T
                    }
                    32 -> {
                        val supportBotRepository =
                            singletonCImpl.supportBotRepositoryImplProvider.get() as ChatStore
                        return app.support.chat.SupportBotViewModel(supportBotRepository) as T
                    }
                    33 -> {
                        val updateManager = singletonCImpl.updateManagerProvider.get() as UpdateChecker
                        return app.update3.UpdateViewModel(updateManager) as T
                    }
                    34 -> {
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as ApiService
                        val imageSelection = singletonCImpl.imageSelectionProvider.get() as ImageSelection
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepository
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl))
                        Preconditions.checkNotNullFromProvides(context)
                        return app.print3.DocumentSelectionViewModel(localDocuments, imageSelection, printerRepository, context) as T
                    }
                    else -> {
                        val id = this.id
                        throw AssertionError(id)
                    }
                }
            }
        }
    }

    class ActivityCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        activity: Activity
    ) : ZaltevikApplication_HiltComponents.ActivityC() {
        private val activityCImpl: ActivityCImpl = this

        override fun fragmentComponentBuilder(): FragmentComponentBuilder =
            FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0)

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val viewModelKeys = getViewModelKeys()
            val builder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0)
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder)
        }

        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
            ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0)

        override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            val lazyClassKeyName = AppViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName
            val appViewModelKey = AppViewModel_HiltModules.KeyModule.provide()
            val contributions = LinkedHashMap<String, Any>()
            contributions.put(lazyClassKeyName, appViewModelKey)
            val enabled = java.lang.Boolean.TRUE
            contributions.put("app.print.ui2.AuthViewModel", enabled)
            contributions.put("app.print3.PrinterViewModel", enabled)
            contributions.put("app.print.order.PaymentConfirmViewModel", enabled)
            contributions.put("app.logs.LogViewModel", enabled)
            contributions.put("app.print3.DocumentCropperViewModel", enabled)
            contributions.put("app.print.ui3.PrintViewModel", enabled)
            contributions.put("app.print3.IdCardViewModel", enabled)
            contributions.put("app.print3.DocumentSelectionViewModel2", enabled)
            contributions.put("app.issues.IssueDetailViewModel", enabled)
            contributions.put("app.issues.IssuesViewModel", enabled)
            contributions.put("app.orders.rate.ReviewsViewModel", enabled)
            contributions.put("app.rewards.ReferralViewModel", enabled)
            contributions.put("app.printer.PrinterViewModel", enabled)
            contributions.put("notifications.NotificationsViewModel", enabled)
            contributions.put("app.print2.PrintViewModel2", enabled)
            contributions.put("app.print2.PrintViewModel", enabled)
            contributions.put("app.print.order.PrintOrderViewModel", enabled)
            contributions.put("account.ui.PersonalInformationViewModel", enabled)
            contributions.put("app.wallet.PointsViewModel", enabled)
            contributions.put("app.print3.PrintViewModel", enabled)
            contributions.put("app.print.ui3.PrintHistoryViewModel", enabled)
            contributions.put("app.print3.PrintViewModel2", enabled)
            contributions.put("account.ui.AccountViewModel", enabled)
            contributions.put("app.rewards.ReferralsViewModel", enabled)
            contributions.put("app.issues.ReportViewModel", enabled)
            contributions.put("app.print3.DocumentEditorViewModel", enabled)
            contributions.put("app.printer.ScanViewModel", enabled)
            contributions.put(SetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                SetupViewModel_HiltModules.KeyModule.provide())
            contributions.put("app.print3.DocumentViewModel", enabled)
            contributions.put("app.print3.SharedLinksViewModel", enabled)
            contributions.put("app.print3.ShareLinkViewModel", enabled)
            contributions.put("app.support.chat.SupportBotViewModel", enabled)
            contributions.put("app.update3.UpdateViewModel", enabled)
            contributions.put("app.print3.DocumentSelectionViewModel", enabled)
            val map: Map<String, Any> = if (contributions.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(contributions)
            @Suppress("UNCHECKED_CAST")
            return LazyClassKeyMap.of(map) as Map<Class<*>, Boolean>
        }

        override fun viewComponentBuilder(): ViewComponentBuilder =
            ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0)

        override fun injectMainActivity(activity: MainActivity) {
        }
    }

    class ViewCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        view: View
    ) : ZaltevikApplication_HiltComponents.ViewC() {
        private val viewCImpl: ViewCImpl = this
    }

    class FragmentCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        fragment: Fragment
    ) : ZaltevikApplication_HiltComponents.FragmentC() {
        private val fragmentCImpl: FragmentCImpl = this

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = activityCImpl.getHiltInternalFactoryFactory()

        override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
            ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0)
    }

    class ViewWithFragmentCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        private val fragmentCImpl: FragmentCImpl,
        view: View
    ) : ZaltevikApplication_HiltComponents.ViewWithFragmentC() {
        private val viewWithFragmentCImpl: ViewWithFragmentCImpl = this
    }

    class ServiceCBuilder private constructor(private val singletonCImpl: SingletonCImpl) :
        ZaltevikApplication_HiltComponents.ServiceC.Builder {
        private var service: Service? = null

        constructor(singletonCImpl: SingletonCImpl, marker: Int) : this(singletonCImpl)

        override fun service(service: Service): ServiceCBuilder {
            this.service = checkNotNull(service)
            return this
        }

        override fun build(): ZaltevikApplication_HiltComponents.ServiceC {
            checkNotNull(service) { "${Service::class.java.canonicalName} must be set" }
            return ServiceCImpl(singletonCImpl, service!!)
        }
    }

    class ViewModelCBuilder private constructor(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl
    ) : ZaltevikApplication_HiltComponents.ViewModelC.Builder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl, marker: Int) :
            this(singletonCImpl, activityRetainedCImpl)

        override fun savedStateHandle(savedStateHandle: SavedStateHandle): ViewModelCBuilder {
            this.savedStateHandle = checkNotNull(savedStateHandle)
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
            this.viewModelLifecycle = checkNotNull(viewModelLifecycle)
            return this
        }

        override fun build(): ZaltevikApplication_HiltComponents.ViewModelC {
            checkNotNull(savedStateHandle) { "${SavedStateHandle::class.java.canonicalName} must be set" }
            checkNotNull(viewModelLifecycle) { "${ViewModelLifecycle::class.java.canonicalName} must be set" }
            return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!, viewModelLifecycle!!)
        }
    }

    class ViewCBuilder private constructor(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl
    ) : ZaltevikApplication_HiltComponents.ViewC.Builder {
        private var view: View? = null

        constructor(
            singletonCImpl: SingletonCImpl,
            activityRetainedCImpl: ActivityRetainedCImpl,
            activityCImpl: ActivityCImpl,
            marker: Int
        ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl)

        override fun view(view: View): ViewCBuilder {
            this.view = checkNotNull(view)
            return this
        }

        override fun build(): ZaltevikApplication_HiltComponents.ViewC {
            checkNotNull(view) { "${View::class.java.canonicalName} must be set" }
            return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view!!)
        }
    }

    class ViewWithFragmentCBuilder private constructor(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        private val fragmentCImpl: FragmentCImpl
    ) : ZaltevikApplication_HiltComponents.ViewWithFragmentC.Builder {
        private var view: View? = null

        constructor(
            singletonCImpl: SingletonCImpl,
            activityRetainedCImpl: ActivityRetainedCImpl,
            activityCImpl: ActivityCImpl,
            fragmentCImpl: FragmentCImpl,
            marker: Int
        ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl)

        override fun view(view: View): ViewWithFragmentCBuilder {
            this.view = checkNotNull(view)
            return this
        }

        override fun build(): ZaltevikApplication_HiltComponents.ViewWithFragmentC {
            checkNotNull(view) { "${View::class.java.canonicalName} must be set" }
            return ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view!!)
        }
    }

    class FragmentCBuilder private constructor(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl
    ) : ZaltevikApplication_HiltComponents.FragmentC.Builder {
        private var fragment: Fragment? = null

        constructor(
            singletonCImpl: SingletonCImpl,
            activityRetainedCImpl: ActivityRetainedCImpl,
            activityCImpl: ActivityCImpl,
            marker: Int
        ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl)

        override fun fragment(fragment: Fragment): FragmentCBuilder {
            this.fragment = checkNotNull(fragment)
            return this
        }

        override fun build(): ZaltevikApplication_HiltComponents.FragmentC {
            checkNotNull(fragment) { "${Fragment::class.java.canonicalName} must be set" }
            return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment!!)
        }
    }

    class ActivityCBuilder private constructor(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl
    ) : ZaltevikApplication_HiltComponents.ActivityC.Builder {
        private var activity: Activity? = null

        constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl, marker: Int) :
            this(singletonCImpl, activityRetainedCImpl)

        override fun activity(activity: Activity): ActivityCBuilder {
            this.activity = checkNotNull(activity)
            return this
        }

        override fun build(): ZaltevikApplication_HiltComponents.ActivityC {
            checkNotNull(activity) { "${Activity::class.java.canonicalName} must be set" }
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
        }
    }

    class ActivityRetainedCBuilder private constructor(private val singletonCImpl: SingletonCImpl) :
        ZaltevikApplication_HiltComponents.ActivityRetainedC.Builder {
        private var savedStateHandleHolder: SavedStateHandleHolder? = null

        constructor(singletonCImpl: SingletonCImpl, marker: Int) : this(singletonCImpl)

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedCBuilder {
            this.savedStateHandleHolder = checkNotNull(savedStateHandleHolder)
            return this
        }

        override fun build(): ZaltevikApplication_HiltComponents.ActivityRetainedC {
            checkNotNull(savedStateHandleHolder) { "${SavedStateHandleHolder::class.java.canonicalName} must be set" }
            return ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder!!)
        }
    }
}
