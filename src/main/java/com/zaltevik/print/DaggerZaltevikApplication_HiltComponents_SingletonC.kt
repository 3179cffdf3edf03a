package com.zaltevik.print

import B7.D_2
import B7.G_2
import B7.S_2
import X6.i_2
import android.app.Activity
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
import diagnostics.DefaultDiagnosticsLogger
import diagnostics.DiagnosticsConfig
import app.logexport.DiagnosticsLogger
import diagnostics.DiagnosticsRepository
import discovery.NetworkPrinterDiscovery
import app.discovery.WifiPrinterScanner
import dispatchers.DispatcherModule
import domain.AuthRepository
import domain.ConfigRepository
import domain.IssueRepository
import domain.LocalDocumentRepository
import domain.PrintHistoryRepository
import domain.UserProfileRepository
import app.discovery2.PrintEngine
import app.discovery2.PrinterLocator
import gateway.PrintAuthorizationGateway
import ipp.IppClient
import `j$`.util.DesugarCollections
import `j$`.util.Objects
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import logs.LogDao
import network.PrinterNetworkManager
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.internal.Util
import okhttp3.logging.HttpLoggingInterceptor
import payment.PaymentRepositoryImpl
import pdf.PdfRasterizer
import app.print3.ImageSelection
import queue.PrintJobDao
import queue.PrintQueue
import repository.AuthRepositoryImpl
import repository.ConfigRepositoryImpl
import repository.CouponRepositoryImpl
import repository.IssueRepositoryImpl
import repository.LocalDocumentRepositoryImpl
import repository.PointsRepositoryImpl
import repository.PrintAuthorizationGatewayImpl
import repository.PrintHistoryRepositoryImpl
import repository.PrintOrderRepositoryImpl
import repository.PrinterRepositoryImpl
import repository.ReferralRepositoryImpl
import repository.RewardsRepositoryImpl
import repository.ScratchRepositoryImpl
import repository.ShareLinkRepositoryImpl
import repository.SharedPrintTracker
import repository.UserProfileRepositoryImpl
import restore.PrintHistoryRestorer
import restore.PrintQueueCleanupHook
import remote.ApiCaller
import remote.PrinstaApi
import session.SessionCleanupHook
import storage.InstallIdentityStore
import storage.LocalDocumentDao
import storage.PendingStatusReportDao
import storage.ProfilePreferencesStore
import storage.TokenStore
import support.SupportBotRepositoryImpl
import update.DownloadRepository
import update.VersionRepository
import upgrade.UpdateManager
import z.c_2

class DaggerZaltevikApplication_HiltComponents_SingletonC private constructor() {

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder(0)
    }

    class Builder private constructor() {
        private var applicationContextModule: Y6.a? = null

        constructor(marker: Int) : this()

        fun applicationContextModule(applicationContextModule: Y6.a): Builder {
            this.applicationContextModule = checkNotNull(applicationContextModule)
            return this
        }

        fun build(): ZaltevikApplication_HiltComponents.SingletonC {
            c_2.k(Y6.a::class.java, applicationContextModule)
            return SingletonCImpl(applicationContextModule!!)
        }
    }

    class SingletonCImpl(private val applicationContextModule: Y6.a) :
        ZaltevikApplication_HiltComponents.SingletonC() {
        internal lateinit var apiCallerProvider: a7.c_2
        internal lateinit var authRepositoryImplProvider: a7.c_2
        internal lateinit var configRepositoryImplProvider: a7.c_2
        internal lateinit var couponRepositoryImplProvider: a7.c_2
        internal lateinit var defaultDiagnosticsLoggerProvider: a7.c_2
        internal lateinit var diagnosticsRepositoryProvider: a7.c_2
        internal lateinit var downloadRepositoryProvider: a7.c_2
        internal lateinit var imageSelectionProvider: a7.c_2
        internal lateinit var installIdentityStoreProvider: a7.c_2
        internal lateinit var ippClientProvider: a7.c_2
        internal lateinit var issueRepositoryImplProvider: a7.c_2
        internal lateinit var localDocumentRepositoryImplProvider: a7.c_2
        internal lateinit var networkPrinterDiscoveryProvider: a7.c_2
        internal lateinit var paymentRepositoryImplProvider: a7.c_2
        internal lateinit var pdfRasterizerProvider: a7.c_2
        internal lateinit var pointsRepositoryImplProvider: a7.c_2
        internal lateinit var printAuthorizationGatewayImplProvider: a7.c_2
        internal lateinit var printEngineProvider: a7.c_2
        internal lateinit var printHistoryRepositoryImplProvider: a7.c_2
        internal lateinit var printOrderRepositoryImplProvider: a7.c_2
        internal lateinit var printQueueProvider: a7.c_2
        internal lateinit var printerLocatorProvider: a7.c_2
        internal lateinit var printerNetworkManagerProvider: a7.c_2
        internal lateinit var printerRepositoryImplProvider: a7.c_2
        internal lateinit var profilePreferencesStoreProvider: a7.c_2
        internal lateinit var provideApplicationScopeProvider: a7.c_2
        internal lateinit var provideDiagnosticsConfigProvider: a7.c_2
        internal lateinit var provideDiagnosticsDatabaseProvider: a7.c_2
        internal lateinit var provideJsonProvider: a7.c_2
        internal lateinit var provideOkHttpClientProvider: a7.c_2
        internal lateinit var provideZaltevikApiProvider: a7.c_2
        internal lateinit var provideZaltevikDatabaseProvider: a7.c_2
        internal lateinit var providePrintHistoryRestorerProvider: a7.c_2
        internal lateinit var providePrintQueueDatabaseProvider: a7.c_2
        internal lateinit var provideRetrofitProvider: a7.c_2
        internal lateinit var referralRepositoryImplProvider: a7.c_2
        internal lateinit var rewardsRepositoryImplProvider: a7.c_2
        internal lateinit var scratchRepositoryImplProvider: a7.c_2
        internal lateinit var shareLinkRepositoryImplProvider: a7.c_2
        internal lateinit var sharedPrintTrackerProvider: a7.c_2
        internal lateinit var supportBotRepositoryImplProvider: a7.c_2
        internal lateinit var tokenStoreProvider: a7.c_2
        internal lateinit var updateManagerProvider: a7.c_2
        internal lateinit var userProfileRepositoryImplProvider: a7.c_2
        internal lateinit var versionRepositoryProvider: a7.c_2
        internal lateinit var wifiPrinterScannerProvider: a7.c_2

        private val singletonCImpl: SingletonCImpl = this

        init {
            initialize(applicationContextModule)
            initialize2(applicationContextModule)
        }

        companion object {
            @JvmStatic
            fun applicationContextModuleOf(impl: SingletonCImpl): Y6.a = impl.applicationContextModule
        }

        private fun initialize(applicationContextModule: Y6.a) {
            provideDiagnosticsDatabaseProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 2))
            provideDiagnosticsConfigProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 3))
            provideApplicationScopeProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 4))
            defaultDiagnosticsLoggerProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 1))
            tokenStoreProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 0))
            installIdentityStoreProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 9))
            provideOkHttpClientProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 8))
            provideJsonProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 10))
            provideRetrofitProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 7))
            provideZaltevikApiProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 6))
            apiCallerProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 11))
            configRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 5))
            provideZaltevikDatabaseProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 13))
            printHistoryRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 12))
            providePrintQueueDatabaseProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 15))
            printerNetworkManagerProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 17))
            ippClientProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 19))
            printerLocatorProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 18))
            pdfRasterizerProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 20))
            printAuthorizationGatewayImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 21))
            printEngineProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 16))
            profilePreferencesStoreProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 23))
            pointsRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 22))
            printerRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 24))
            printQueueProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 14))
        }

        private fun initialize2(applicationContextModule: Y6.a) {
            localDocumentRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 25))
            userProfileRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 27))
            providePrintHistoryRestorerProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 28))
            imageSelectionProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 29))
            authRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 26))
            diagnosticsRepositoryProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 30))
            referralRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 31))
            issueRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 32))
            rewardsRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 33))
            scratchRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 34))
            wifiPrinterScannerProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 35))
            networkPrinterDiscoveryProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 36))
            printOrderRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 37))
            paymentRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 38))
            shareLinkRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 39))
            sharedPrintTrackerProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 40))
            couponRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 41))
            supportBotRepositoryImplProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 42))
            versionRepositoryProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 44))
            downloadRepositoryProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 45))
            updateManagerProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl, 43))
        }

        private fun injectZaltevikApplication2(application: ZaltevikApplication): ZaltevikApplication {
            ZaltevikApplication_MembersInjector.injectWorkerFactory(application, hiltWorkerFactory())
            ZaltevikApplication_MembersInjector.injectTokenStore(application, tokenStoreProvider.get() as TokenStore)
            ZaltevikApplication_MembersInjector.injectConfigRepository(application,
                configRepositoryImplProvider.get() as ConfigRepository)
            ZaltevikApplication_MembersInjector.injectPrintHistory(application,
                printHistoryRepositoryImplProvider.get() as PrintHistoryRepository)
            ZaltevikApplication_MembersInjector.injectPrintQueue(application, printQueueProvider.get() as PrintQueue)
            ZaltevikApplication_MembersInjector.injectLocalDocuments(application,
                localDocumentRepositoryImplProvider.get() as LocalDocumentRepository)
            ZaltevikApplication_MembersInjector.injectLogger(application,
                defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger)
            ZaltevikApplication_MembersInjector.injectScope(application, provideApplicationScopeProvider.get() as D_2)
            return application
        }

        override fun getDisableFragmentGetContextFix(): Set<Boolean> = Collections.emptySet()

        fun hiltWorkerFactory(): y2.a {
            val workerFactories = Collections.EMPTY_MAP
            return y2.a()
        }

        override fun injectZaltevikApplication(application: ZaltevikApplication) {
            injectZaltevikApplication2(application)
        }

        fun localDocumentDao(): LocalDocumentDao {
            val database = provideZaltevikDatabaseProvider.get() as ZaltevikDatabase
            val dao = database.localDocumentDao()
            c_2.l(dao)
            return dao
        }

        fun logDao(): LogDao {
            val database = provideDiagnosticsDatabaseProvider.get() as DiagnosticsDatabase
            val dao = database.logDao()
            c_2.l(dao)
            return dao
        }

        fun pendingStatusReportDao(): PendingStatusReportDao {
            val database = provideZaltevikDatabaseProvider.get() as ZaltevikDatabase
            val dao = database.pendingStatusReportDao()
            c_2.l(dao)
            return dao
        }

        fun printJobDao(): PrintJobDao {
            val database = providePrintQueueDatabaseProvider.get() as PrintQueueDatabase
            val dao = database.printJobDao()
            c_2.l(dao)
            return dao
        }

        fun provideImageSelectionCleanupHook(): SessionCleanupHook =
            AppModule_ProvideImageSelectionCleanupHookFactory.provideImageSelectionCleanupHook(
                imageSelectionProvider.get() as ImageSelection)

        fun providePrintQueueCleanupHook(): SessionCleanupHook {
            val printQueue = printQueueProvider.get() as PrintQueue
            return PrintQueueCleanupHook(printQueue)
        }

        override fun retainedComponentBuilder(): V6.b_2 = ActivityRetainedCBuilder(singletonCImpl, 0)

        override fun serviceComponentBuilder(): V6.d_2 = ServiceCBuilder(singletonCImpl, 0)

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
            return DesugarCollections.unmodifiableSet(HashSet(list))
        }

        class SwitchingProvider<T>(
            private val singletonCImpl: SingletonCImpl,
            private val id: Int
        ) : a7.c_2 {
            override fun get(): T {
                when (this.id) {
                    0 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return TokenStore(context, logger, dispatcher) as T
                    }
                    1 -> {
                        val logDao = this.singletonCImpl.logDao()
                        val config = this.singletonCImpl.provideDiagnosticsConfigProvider.get() as DiagnosticsConfig
                        val scope = this.singletonCImpl.provideApplicationScopeProvider.get() as D_2
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return DefaultDiagnosticsLogger(logDao, config, scope, dispatcher) as T
                    }
                    2 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val builder = K5.c_2.b(context, DiagnosticsDatabase::class.java, "lumora-diagnostics.db")
                        builder.p = false
                        builder.q = true
                        builder.r = true
                        return builder.b() as T
                    }
                    3 -> return AppModule_ProvideDiagnosticsConfigFactory.provideDiagnosticsConfig() as T
                    4 -> {
                        val dispatcher = S_2.a
                        c_2.l(dispatcher)
                        return G_2.b(C5.c_2.I(G_2.d(), dispatcher)) as T
                    }
                    5 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val scope = this.singletonCImpl.provideApplicationScopeProvider.get() as D_2
                        return ConfigRepositoryImpl(api, apiCaller, logger, scope) as T
                    }
                    6 -> {
                        val retrofit = this.singletonCImpl.provideRetrofitProvider.get() as V7.S_2
                        // The API type and every interface it extends must be non-generic interfaces.
                        if (!PrinstaApi::class.java.isInterface) {
                            throw IllegalArgumentException("API declarations must be interfaces.")
                        }
                        val deque = ArrayDeque<Class<*>>(1)
                        deque.add(PrinstaApi::class.java)
                        while (!deque.isEmpty()) {
                            val type = deque.removeFirst()
                            if (type.typeParameters.size != 0) {
                                val builder = StringBuilder("Type parameters are unsupported on ")
                                builder.append(type.name)
                                if (type !== PrinstaApi::class.java) {
                                    builder.append(" which is an interface of ")
                                    builder.append(PrinstaApi::class.java.name)
                                }
                                val message = builder.toString()
                                throw IllegalArgumentException(message)
                            }
                            Collections.addAll(deque, *type.interfaces)
                        }
                        val api = Proxy.newProxyInstance(PrinstaApi::class.java.classLoader,
                            arrayOf<Class<*>>(PrinstaApi::class.java), V7.Q_2(retrofit))
                        return api as T
                    }
                    7 -> {
                        val client = this.singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient
                        val json = this.singletonCImpl.provideJsonProvider.get() as O7.c_2
                        var baseUrl = AppModule_ProvideApiBaseUrlFactory.provideApiBaseUrl()
                        val converterFactories = ArrayList<Any?>()
                        val callAdapterFactories = ArrayList<Any?>()
                        if (!y7.z_2.r(baseUrl, "/", false)) {
                            baseUrl = baseUrl + "/"
                        }
                        Objects.requireNonNull(baseUrl, "baseUrl == null")
                        val url = HttpUrl.Companion.c(baseUrl)
                        val pathSegments = url.f
                        if ("" != pathSegments[pathSegments.size - 1]) {
                            val message = "baseUrl must end in /: $url"
                            throw IllegalArgumentException(message)
                        }
                        val mediaType = MediaType.Companion.a("application/json")
                        val serializer = F5.b_2(json)
                        converterFactories.add(F5.a(mediaType, serializer))
                        val defaultExecutor = V7.J_2.a
                        val builtIns = V7.J_2.c
                        val allCallAdapters = ArrayList<Any?>(callAdapterFactories)
                        val defaultCallAdapters = builtIns.a(defaultExecutor)
                        allCallAdapters.addAll(defaultCallAdapters)
                        val defaultConverters = builtIns.b()
                        val size = defaultConverters.size
                        val capacity = converterFactories.size + 1 + size
                        val allConverters = ArrayList<Any?>(capacity)
                        allConverters.add(V7.c_2(0))
                        allConverters.addAll(converterFactories)
                        allConverters.addAll(defaultConverters)
                        val converters = DesugarCollections.unmodifiableList(allConverters)
                        val callAdapters = DesugarCollections.unmodifiableList(allCallAdapters)
                        defaultCallAdapters.size
                        return V7.S_2(client, url, converters, callAdapters) as T
                    }
                    8 -> {
                        val tokenStore = this.singletonCImpl.tokenStoreProvider.get() as TokenStore
                        val installIdentity = this.singletonCImpl.installIdentityStoreProvider.get() as InstallIdentityStore
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val provideVerboseLogging = AppModule.provideVerboseLogging()
                        val builder = OkHttpClient.Builder()
                        val tokenInterceptor = ApiInterceptor(tokenStore, 0)
                        builder.c.add(tokenInterceptor)
                        val installIdentityInterceptor = ApiInterceptor(installIdentity, 1)
                        builder.c.add(installIdentityInterceptor)
                        val loggerInterceptor = ApiInterceptor(logger, 2)
                        builder.c.add(loggerInterceptor)
                        if (provideVerboseLogging) {
                            val interceptor = HttpLoggingInterceptor(0)
                            interceptor.c = HttpLoggingInterceptor.Level.BODY
                            builder.c.add(interceptor)
                        }
                        // Timeouts, in seconds.
                        builder.r = Util.b(15L)
                        builder.s = Util.b(75L)
                        builder.t = Util.b(90L)
                        builder.f = true
                        return OkHttpClient(builder) as T
                    }
                    9 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        return InstallIdentityStore(context) as T
                    }
                    10 -> return d1.f_2.d(A6.C_2(17)) as T
                    11 -> {
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val json = this.singletonCImpl.provideJsonProvider.get() as O7.c_2
                        return ApiCaller(logger, json) as T
                    }
                    12 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val pendingStatusReportDao = this.singletonCImpl.pendingStatusReportDao()
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrintHistoryRepositoryImpl(api, apiCaller, pendingStatusReportDao, logger, dispatcher) as T
                    }
                    13 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val builder = K5.c_2.b(context, ZaltevikDatabase::class.java, "lumora.db")
                        val versions = intArrayOf(1, 2, 3, 4)
                        for (index in 0 until 4) {
                            val version = versions[index]
                            builder.m.add(version)
                        }
                        builder.r = true
                        builder.a(DatabaseMigrations.migration)
                        return builder.b() as T
                    }
                    14 -> {
                        val printJobDao = this.singletonCImpl.printJobDao()
                        val printEngine = this.singletonCImpl.printEngineProvider.get() as PrintEngine
                        val singletonCImpl = this.singletonCImpl
                        val printHistoryRepositoryImplProvider = singletonCImpl.printHistoryRepositoryImplProvider
                        val pointsRepositoryImplProvider = singletonCImpl.pointsRepositoryImplProvider
                        val printerRepositoryImplProvider = singletonCImpl.printerRepositoryImplProvider
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val scope = this.singletonCImpl.provideApplicationScopeProvider.get() as D_2
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrintQueue(printJobDao, printEngine, printHistoryRepositoryImplProvider,
                            pointsRepositoryImplProvider, printerRepositoryImplProvider, logger, scope, dispatcher) as T
                    }
                    15 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val builder = K5.c_2.b(context, PrintQueueDatabase::class.java, "lumora-print-queue.db")
                        builder.a(PrintQueueDatabase.initialMigration, PrintQueueDatabase.secondMigration,
                            PrintQueueDatabase.fourthMigration, PrintQueueDatabase.thirdMigration)
                        return builder.b() as T
                    }
                    16 -> {
                        val networkManager = this.singletonCImpl.printerNetworkManagerProvider.get() as PrinterNetworkManager
                        val printerLocator = this.singletonCImpl.printerLocatorProvider.get() as PrinterLocator
                        val ippClient = this.singletonCImpl.ippClientProvider.get() as IppClient
                        val pdfRasterizer = this.singletonCImpl.pdfRasterizerProvider.get() as PdfRasterizer
                        val authorizationGateway =
                            this.singletonCImpl.printAuthorizationGatewayImplProvider.get() as PrintAuthorizationGateway
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        return PrintEngine(networkManager, printerLocator, ippClient, pdfRasterizer,
                            authorizationGateway, logger) as T
                    }
                    17 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrinterNetworkManager(context, logger, dispatcher) as T
                    }
                    18 -> {
                        val ippClient = this.singletonCImpl.ippClientProvider.get() as IppClient
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrinterLocator(ippClient, logger, dispatcher) as T
                    }
                    19 -> {
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return IppClient(logger, dispatcher) as T
                    }
                    20 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PdfRasterizer(context, logger, dispatcher) as T
                    }
                    21 -> {
                        val singletonCImpl = this.singletonCImpl
                        val provideZaltevikApiProvider = singletonCImpl.provideZaltevikApiProvider
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val json = this.singletonCImpl.provideJsonProvider.get() as O7.c_2
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrintAuthorizationGatewayImpl(provideZaltevikApiProvider, logger, json, dispatcher) as T
                    }
                    22 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val preferences = this.singletonCImpl.profilePreferencesStoreProvider.get() as ProfilePreferencesStore
                        val dispatcher = DispatcherModule.provideDispatcher()
                        val scope = this.singletonCImpl.provideApplicationScopeProvider.get() as D_2
                        return PointsRepositoryImpl(api, apiCaller, preferences, dispatcher, scope) as T
                    }
                    23 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        return ProfilePreferencesStore(context) as T
                    }
                    24 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val database = this.singletonCImpl.provideZaltevikDatabaseProvider.get() as ZaltevikDatabase
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrinterRepositoryImpl(api, apiCaller, database, logger, dispatcher) as T
                    }
                    25 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val localDocumentDao = this.singletonCImpl.localDocumentDao()
                        val singletonCImpl = this.singletonCImpl
                        val provideZaltevikApiProvider = singletonCImpl.provideZaltevikApiProvider
                        val apiCaller = singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return LocalDocumentRepositoryImpl(context, localDocumentDao, provideZaltevikApiProvider,
                            apiCaller, logger, dispatcher) as T
                    }
                    26 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val tokenStore = this.singletonCImpl.tokenStoreProvider.get() as TokenStore
                        val database = this.singletonCImpl.provideZaltevikDatabaseProvider.get() as ZaltevikDatabase
                        val singletonCImpl = this.singletonCImpl
                        val userProfileRepositoryImplProvider = singletonCImpl.userProfileRepositoryImplProvider
                        val pointsRepositoryImplProvider = singletonCImpl.pointsRepositoryImplProvider
                        val printHistoryRepositoryImplProvider = singletonCImpl.printHistoryRepositoryImplProvider
                        val localDocumentRepositoryImplProvider = singletonCImpl.localDocumentRepositoryImplProvider
                        val providePrintHistoryRestorerProvider = singletonCImpl.providePrintHistoryRestorerProvider
                        val cleanupHooks = singletonCImpl.setOfSessionCleanupHook()
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val scope = this.singletonCImpl.provideApplicationScopeProvider.get() as D_2
                        return AuthRepositoryImpl(api, apiCaller, tokenStore, database,
                            userProfileRepositoryImplProvider, pointsRepositoryImplProvider,
                            printHistoryRepositoryImplProvider, localDocumentRepositoryImplProvider,
                            providePrintHistoryRestorerProvider, cleanupHooks, logger, scope) as T
                    }
                    27 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val localDocumentDao = this.singletonCImpl.localDocumentDao()
                        val preferences = this.singletonCImpl.profilePreferencesStoreProvider.get() as ProfilePreferencesStore
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        val scope = this.singletonCImpl.provideApplicationScopeProvider.get() as D_2
                        return UserProfileRepositoryImpl(context, api, apiCaller, localDocumentDao, preferences,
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
                        return DiagnosticsRepository(logDao, logger, dispatcher) as T
                    }
                    31 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return ReferralRepositoryImpl(api, apiCaller, dispatcher) as T
                    }
                    32 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val baseUrl = AppModule_ProvideApiBaseUrlFactory.provideApiBaseUrl()
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return IssueRepositoryImpl(api, apiCaller, context, baseUrl, dispatcher) as T
                    }
                    33 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return RewardsRepositoryImpl(api, apiCaller, dispatcher) as T
                    }
                    34 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return ScratchRepositoryImpl(api, apiCaller, dispatcher) as T
                    }
                    35 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val networkManager = this.singletonCImpl.printerNetworkManagerProvider.get() as PrinterNetworkManager
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return WifiPrinterScanner(context, networkManager, logger, dispatcher) as T
                    }
                    36 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return NetworkPrinterDiscovery(context, logger, dispatcher) as T
                    }
                    37 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val logger = this.singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return PrintOrderRepositoryImpl(api, apiCaller, logger, dispatcher) as T
                    }
                    38 -> {
                        val pointsRepository = this.singletonCImpl.pointsRepositoryImplProvider.get() as PointsRepositoryImpl
                        return PaymentRepositoryImpl(pointsRepository) as T
                    }
                    39 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val apiCaller = this.singletonCImpl.apiCallerProvider.get() as ApiCaller
                        val localDocuments =
                            this.singletonCImpl.localDocumentRepositoryImplProvider.get() as LocalDocumentRepository
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return ShareLinkRepositoryImpl(api, apiCaller, localDocuments, dispatcher) as T
                    }
                    40 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        return SharedPrintTracker(context) as T
                    }
                    41 -> {
                        val api = this.singletonCImpl.provideZaltevikApiProvider.get() as PrinstaApi
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return CouponRepositoryImpl(api, dispatcher) as T
                    }
                    42 -> {
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return SupportBotRepositoryImpl(dispatcher) as T
                    }
                    43 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val versionRepository = this.singletonCImpl.versionRepositoryProvider.get() as VersionRepository
                        val downloadRepository = this.singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository
                        return UpdateManager(context, versionRepository, downloadRepository) as T
                    }
                    44 -> {
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return VersionRepository(dispatcher) as T
                    }
                    45 -> {
                        val context = applicationContextModuleOf(this.singletonCImpl).a
                        c_2.l(context)
                        val dispatcher = DispatcherModule.provideDispatcher()
                        return DownloadRepository(context, dispatcher) as T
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
            service.printQueue = singletonCImpl.printQueueProvider.get() as PrintQueue
            service.logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
            return service
        }

        override fun injectPrintForegroundService(service: PrintForegroundService) {
            injectPrintForegroundService2(service)
        }
    }

    class ActivityRetainedCImpl(private val singletonCImpl: SingletonCImpl, savedStateHandleHolder: i_2) :
        ZaltevikApplication_HiltComponents.ActivityRetainedC() {
        internal lateinit var provideActivityRetainedLifecycleProvider: a7.c_2
        private val activityRetainedCImpl: ActivityRetainedCImpl = this

        init {
            initialize(savedStateHandleHolder)
        }

        private fun initialize(savedStateHandleHolder: i_2) {
            provideActivityRetainedLifecycleProvider = a7.a.a(SwitchingProvider<Any>(singletonCImpl,
                activityRetainedCImpl, 0))
        }

        override fun activityComponentBuilder(): V6.a = ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0)

        override fun getActivityRetainedLifecycle(): S6.a = provideActivityRetainedLifecycleProvider.get() as S6.a

        class SwitchingProvider<T>(
            private val singletonCImpl: SingletonCImpl,
            private val activityRetainedCImpl: ActivityRetainedCImpl,
            private val id: Int
        ) : a7.c_2 {
            override fun get(): T {
                if (id != 0) {
                    throw AssertionError(id)
                }
                return W6.h() as T
            }
        }
    }

    class ViewModelCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val savedStateHandle: SavedStateHandle,
        viewModelLifecycle: S6.b_2
    ) : ZaltevikApplication_HiltComponents.ViewModelC() {
        internal lateinit var appViewModelProvider: a7.c_2
        internal lateinit var authViewModelProvider: a7.c_2
        internal lateinit var blankPagesViewModelProvider: a7.c_2
        internal lateinit var buyPointsViewModelProvider: a7.c_2
        internal lateinit var diagnosticsViewModelProvider: a7.c_2
        internal lateinit var documentCropperViewModelProvider: a7.c_2
        internal lateinit var homeViewModelProvider: a7.c_2
        internal lateinit var idCardViewModelProvider: a7.c_2
        internal lateinit var imageCollectionViewModelProvider: a7.c_2
        internal lateinit var issueDetailViewModelProvider: a7.c_2
        internal lateinit var myIssuesViewModelProvider: a7.c_2
        internal lateinit var myRatingsViewModelProvider: a7.c_2
        internal lateinit var myRewardsViewModelProvider: a7.c_2
        internal lateinit var nearbyPrintersViewModelProvider: a7.c_2
        internal lateinit var notificationsViewModelProvider: a7.c_2
        internal lateinit var orderDetailViewModelProvider: a7.c_2
        internal lateinit var ordersViewModelProvider: a7.c_2
        internal lateinit var paymentViewModelProvider: a7.c_2
        internal lateinit var personalInformationViewModelProvider: a7.c_2
        internal lateinit var pointsViewModelProvider: a7.c_2
        internal lateinit var printProgressViewModelProvider: a7.c_2
        internal lateinit var printSummaryViewModelProvider: a7.c_2
        internal lateinit var printViewModelProvider: a7.c_2
        internal lateinit var profileViewModelProvider: a7.c_2
        internal lateinit var referralsViewModelProvider: a7.c_2
        internal lateinit var reportIssueViewModelProvider: a7.c_2
        internal lateinit var savedFilesViewModelProvider: a7.c_2
        internal lateinit var scanPrinterViewModelProvider: a7.c_2
        internal lateinit var setupViewModelProvider: a7.c_2
        internal lateinit var sharePrintConfigViewModelProvider: a7.c_2
        internal lateinit var sharedLinksViewModelProvider: a7.c_2
        internal lateinit var sharedPrintViewModelProvider: a7.c_2
        internal lateinit var supportBotViewModelProvider: a7.c_2
        internal lateinit var updateViewModelProvider: a7.c_2
        internal lateinit var uploadViewModelProvider: a7.c_2
        private val viewModelCImpl: ViewModelCImpl = this

        init {
            initialize(savedStateHandle, viewModelLifecycle)
            initialize2(savedStateHandle, viewModelLifecycle)
        }

        companion object {
            @JvmStatic
            fun savedStateHandleOf(impl: ViewModelCImpl): SavedStateHandle = impl.savedStateHandle
        }

        private fun initialize(savedStateHandle: SavedStateHandle, viewModelLifecycle: S6.b_2) {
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

        private fun initialize2(savedStateHandle: SavedStateHandle, viewModelLifecycle: S6.b_2) {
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

        override fun getHiltViewModelMap(): Map<Class<*>, b7.a> {
            val mapBuilder = E3.n_2()
            val lazyClassKeyName = AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName
            val appViewModelProvider = this.appViewModelProvider
            val contributions = mapBuilder.a
            contributions.put(lazyClassKeyName, appViewModelProvider)
            contributions.put("a6.c", authViewModelProvider)
            contributions.put("q6.r", blankPagesViewModelProvider)
            contributions.put("o6.j", buyPointsViewModelProvider)
            contributions.put("d6.j", diagnosticsViewModelProvider)
            contributions.put("q6.m0", documentCropperViewModelProvider)
            contributions.put("c6.q0", homeViewModelProvider)
            contributions.put("q6.P0", idCardViewModelProvider)
            contributions.put("q6.g1", imageCollectionViewModelProvider)
            contributions.put("w6.J", issueDetailViewModelProvider)
            contributions.put("w6.X", myIssuesViewModelProvider)
            contributions.put("g6.o", myRatingsViewModelProvider)
            contributions.put("u6.u", myRewardsViewModelProvider)
            contributions.put("s6.w", nearbyPrintersViewModelProvider)
            contributions.put("e6.j", notificationsViewModelProvider)
            contributions.put("f6.z", orderDetailViewModelProvider)
            contributions.put("f6.c0", ordersViewModelProvider)
            contributions.put("o6.n", paymentViewModelProvider)
            contributions.put("t6.h", personalInformationViewModelProvider)
            contributions.put("p6.j", pointsViewModelProvider)
            contributions.put("q6.Y1", printProgressViewModelProvider)
            contributions.put("c6.R0", printSummaryViewModelProvider)
            contributions.put("q6.p3", printViewModelProvider)
            contributions.put("t6.a0", profileViewModelProvider)
            contributions.put("u6.G", referralsViewModelProvider)
            contributions.put("w6.t0", reportIssueViewModelProvider)
            contributions.put("q6.Z3", savedFilesViewModelProvider)
            contributions.put("s6.K", scanPrinterViewModelProvider)
            contributions.put(SetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                setupViewModelProvider)
            contributions.put("q6.s4", sharePrintConfigViewModelProvider)
            contributions.put("q6.z4", sharedLinksViewModelProvider)
            contributions.put("q6.K4", sharedPrintViewModelProvider)
            contributions.put("B6.f", supportBotViewModelProvider)
            contributions.put("G6.g", updateViewModelProvider)
            contributions.put("q6.S4", uploadViewModelProvider)
            val map = if (contributions.isEmpty()) Collections.EMPTY_MAP else DesugarCollections.unmodifiableMap(contributions)
            return a7.b_2(map)
        }

        class SwitchingProvider<T>(
            private val singletonCImpl: SingletonCImpl,
            private val activityRetainedCImpl: ActivityRetainedCImpl,
            private val viewModelCImpl: ViewModelCImpl,
            private val id: Int
        ) : a7.c_2 {
            override fun get(): T {
                when (this.id) {
                    0 -> {
                        val context = SingletonCImpl.applicationContextModuleOf(singletonCImpl).a
                        c_2.l(context)
                        val authRepository = singletonCImpl.authRepositoryImplProvider.get() as AuthRepository
                        val tokenStore = singletonCImpl.tokenStoreProvider.get() as TokenStore
                        val installIdentity = singletonCImpl.installIdentityStoreProvider.get() as InstallIdentityStore
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as LocalDocumentRepository
                        return AppViewModel(context, authRepository, tokenStore, installIdentity, localDocuments) as T
                    }
                    1 -> {
                        val authRepository = singletonCImpl.authRepositoryImplProvider.get() as AuthRepository
                        return a6.c(authRepository) as T
                    }
                    2 -> {
                        val context = SingletonCImpl.applicationContextModuleOf(singletonCImpl).a
                        c_2.l(context)
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as LocalDocumentRepository
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepositoryImpl
                        return q6.r(context, localDocuments, printerRepository) as T
                    }
                    3 -> {
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as PointsRepositoryImpl
                        val userProfileRepository =
                            singletonCImpl.userProfileRepositoryImplProvider.get() as UserProfileRepository
                        return o6.j(pointsRepository, userProfileRepository) as T
                    }
                    4 -> {
                        val diagnosticsRepository =
                            singletonCImpl.diagnosticsRepositoryProvider.get() as DiagnosticsRepository
                        return d6.j(diagnosticsRepository) as T
                    }
                    5 -> {
                        val imageSelection = singletonCImpl.imageSelectionProvider.get() as ImageSelection
                        return q6.m0(imageSelection) as T
                    }
                    6 -> {
                        val context = SingletonCImpl.applicationContextModuleOf(singletonCImpl).a
                        c_2.l(context)
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as LocalDocumentRepository
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintQueue
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as PointsRepositoryImpl
                        val configRepository = singletonCImpl.configRepositoryImplProvider.get() as ConfigRepository
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepositoryImpl
                        val historyRestorer =
                            singletonCImpl.providePrintHistoryRestorerProvider.get() as PrintHistoryRestorer
                        val authRepository = singletonCImpl.authRepositoryImplProvider.get() as AuthRepository
                        val userProfileRepository =
                            singletonCImpl.userProfileRepositoryImplProvider.get() as UserProfileRepository
                        val referralRepository =
                            singletonCImpl.referralRepositoryImplProvider.get() as ReferralRepositoryImpl
                        return c6.q0(context, localDocuments, printQueue, pointsRepository, configRepository,
                            printerRepository, historyRestorer, authRepository, userProfileRepository,
                            referralRepository) as T
                    }
                    7 -> {
                        val context = SingletonCImpl.applicationContextModuleOf(singletonCImpl).a
                        c_2.l(context)
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as LocalDocumentRepository
                        val imageSelection = singletonCImpl.imageSelectionProvider.get() as ImageSelection
                        return app.print3.P0(context, localDocuments, imageSelection) as T
                    }
                    8 -> {
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as LocalDocumentRepository
                        val imageSelection = singletonCImpl.imageSelectionProvider.get() as ImageSelection
                        return q6.g1(localDocuments, imageSelection) as T
                    }
                    9 -> {
                        val issueRepository = singletonCImpl.issueRepositoryImplProvider.get() as IssueRepository
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return app.issues.J(issueRepository, savedStateHandle) as T
                    }
                    10 -> {
                        val issueRepository = singletonCImpl.issueRepositoryImplProvider.get() as IssueRepository
                        return app.issues.X(issueRepository) as T
                    }
                    11 -> {
                        val printHistory =
                            singletonCImpl.printHistoryRepositoryImplProvider.get() as PrintHistoryRepository
                        return g6.o(printHistory) as T
                    }
                    12 -> {
                        val rewardsRepository =
                            singletonCImpl.rewardsRepositoryImplProvider.get() as RewardsRepositoryImpl
                        val scratchRepository =
                            singletonCImpl.scratchRepositoryImplProvider.get() as ScratchRepositoryImpl
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as PointsRepositoryImpl
                        return u6.u(rewardsRepository, scratchRepository, pointsRepository) as T
                    }
                    13 -> {
                        val context = SingletonCImpl.applicationContextModuleOf(singletonCImpl).a
                        c_2.l(context)
                        val wifiScanner = singletonCImpl.wifiPrinterScannerProvider.get() as WifiPrinterScanner
                        val printerDiscovery =
                            singletonCImpl.networkPrinterDiscoveryProvider.get() as NetworkPrinterDiscovery
                        val networkManager =
                            singletonCImpl.printerNetworkManagerProvider.get() as PrinterNetworkManager
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepositoryImpl
                        return s6.w(context, wifiScanner, printerDiscovery, networkManager, printerRepository) as T
                    }
                    14 -> {
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintQueue
                        return e6.j(printQueue) as T
                    }
                    15 -> {
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintQueue
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as PointsRepositoryImpl
                        val printOrderRepository =
                            singletonCImpl.printOrderRepositoryImplProvider.get() as PrintOrderRepositoryImpl
                        val printHistory =
                            singletonCImpl.printHistoryRepositoryImplProvider.get() as PrintHistoryRepository
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return f6.z(printQueue, pointsRepository, printOrderRepository, printHistory,
                            savedStateHandle) as T
                    }
                    16 -> {
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintQueue
                        val historyRestorer =
                            singletonCImpl.providePrintHistoryRestorerProvider.get() as PrintHistoryRestorer
                        val printHistory =
                            singletonCImpl.printHistoryRepositoryImplProvider.get() as PrintHistoryRepository
                        return f6.c0(printQueue, historyRestorer, printHistory) as T
                    }
                    17 -> {
                        val paymentRepository =
                            singletonCImpl.paymentRepositoryImplProvider.get() as PaymentRepositoryImpl
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepositoryImpl
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return o6.n(paymentRepository, printerRepository, savedStateHandle) as T
                    }
                    18 -> {
                        val userProfileRepository =
                            singletonCImpl.userProfileRepositoryImplProvider.get() as UserProfileRepository
                        return t6.h(userProfileRepository) as T
                    }
                    19 -> {
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as PointsRepositoryImpl
                        return p6.j(pointsRepository) as T
                    }
                    20 -> {
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintQueue
                        val printHistory =
                            singletonCImpl.printHistoryRepositoryImplProvider.get() as PrintHistoryRepository
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepositoryImpl
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as LocalDocumentRepository
                        val shareLinkRepository =
                            singletonCImpl.shareLinkRepositoryImplProvider.get() as ShareLinkRepositoryImpl
                        val sharedPrintTracker = singletonCImpl.sharedPrintTrackerProvider.get() as SharedPrintTracker
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as PointsRepositoryImpl
                        val printEngine = singletonCImpl.printEngineProvider.get() as PrintEngine
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        return app.print3.Y1(printQueue, printHistory, printerRepository, localDocuments, shareLinkRepository,
                            sharedPrintTracker, pointsRepository, printEngine, logger) as T
                    }
                    21 -> {
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintQueue
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as PointsRepositoryImpl
                        val historyRestorer =
                            singletonCImpl.providePrintHistoryRestorerProvider.get() as PrintHistoryRestorer
                        return app.print.ui3.R0(printQueue, pointsRepository, historyRestorer) as T
                    }
                    22 -> {
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as LocalDocumentRepository
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintQueue
                        val networkManager =
                            singletonCImpl.printerNetworkManagerProvider.get() as PrinterNetworkManager
                        val wifiScanner = singletonCImpl.wifiPrinterScannerProvider.get() as WifiPrinterScanner
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as PointsRepositoryImpl
                        val printOrderRepository =
                            singletonCImpl.printOrderRepositoryImplProvider.get() as PrintOrderRepositoryImpl
                        val couponRepository = singletonCImpl.couponRepositoryImplProvider.get() as CouponRepositoryImpl
                        val configRepository = singletonCImpl.configRepositoryImplProvider.get() as ConfigRepository
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepositoryImpl
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return q6.p3(localDocuments, printQueue, networkManager, wifiScanner, pointsRepository,
                            printOrderRepository, couponRepository, configRepository, logger, printerRepository,
                            savedStateHandle) as T
                    }
                    23 -> {
                        val userProfileRepository =
                            singletonCImpl.userProfileRepositoryImplProvider.get() as UserProfileRepository
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepositoryImpl
                        val authRepository = singletonCImpl.authRepositoryImplProvider.get() as AuthRepository
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintQueue
                        return t6.a0(userProfileRepository, printerRepository, authRepository, printQueue) as T
                    }
                    24 -> {
                        val referralRepository =
                            singletonCImpl.referralRepositoryImplProvider.get() as ReferralRepositoryImpl
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as PointsRepositoryImpl
                        return app.rewards.G(referralRepository, pointsRepository) as T
                    }
                    25 -> {
                        val issueRepository = singletonCImpl.issueRepositoryImplProvider.get() as IssueRepository
                        val context = SingletonCImpl.applicationContextModuleOf(singletonCImpl).a
                        c_2.l(context)
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return w6.t0(issueRepository, context, savedStateHandle) as T
                    }
                    26 -> {
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as LocalDocumentRepository
                        return app.print3.Z3(localDocuments) as T
                    }
                    27 -> {
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepositoryImpl
                        val wifiScanner = singletonCImpl.wifiPrinterScannerProvider.get() as WifiPrinterScanner
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        return app.printer.K(printerRepository, wifiScanner, logger) as T
                    }
                    28 -> {
                        val context = SingletonCImpl.applicationContextModuleOf(singletonCImpl).a
                        c_2.l(context)
                        val installIdentity = singletonCImpl.installIdentityStoreProvider.get() as InstallIdentityStore
                        return SetupViewModel(context, installIdentity) as T
                    }
                    29 -> {
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as LocalDocumentRepository
                        val shareLinkRepository =
                            singletonCImpl.shareLinkRepositoryImplProvider.get() as ShareLinkRepositoryImpl
                        val pointsRepository = singletonCImpl.pointsRepositoryImplProvider.get() as PointsRepositoryImpl
                        val configRepository = singletonCImpl.configRepositoryImplProvider.get() as ConfigRepository
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return q6.s4(localDocuments, shareLinkRepository, pointsRepository, configRepository, logger,
                            savedStateHandle) as T
                    }
                    30 -> {
                        val shareLinkRepository =
                            singletonCImpl.shareLinkRepositoryImplProvider.get() as ShareLinkRepositoryImpl
                        return q6.z4(shareLinkRepository) as T
                    }
                    31 -> {
                        val shareLinkRepository =
                            singletonCImpl.shareLinkRepositoryImplProvider.get() as ShareLinkRepositoryImpl
                        val printQueue = singletonCImpl.printQueueProvider.get() as PrintQueue
                        val sharedPrintTracker = singletonCImpl.sharedPrintTrackerProvider.get() as SharedPrintTracker
                        val logger = singletonCImpl.defaultDiagnosticsLoggerProvider.get() as DiagnosticsLogger
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepositoryImpl
                        val savedStateHandle = savedStateHandleOf(viewModelCImpl)
                        return app.print3.K4(shareLinkRepository, printQueue, sharedPrintTracker, logger, printerRepository,
                            savedStateHandle) as T
                    }
                    32 -> {
                        val supportBotRepository =
                            singletonCImpl.supportBotRepositoryImplProvider.get() as SupportBotRepositoryImpl
                        return B6.f(supportBotRepository) as T
                    }
                    33 -> {
                        val updateManager = singletonCImpl.updateManagerProvider.get() as UpdateManager
                        return G6.g(updateManager) as T
                    }
                    34 -> {
                        val localDocuments =
                            singletonCImpl.localDocumentRepositoryImplProvider.get() as LocalDocumentRepository
                        val imageSelection = singletonCImpl.imageSelectionProvider.get() as ImageSelection
                        val printerRepository = singletonCImpl.printerRepositoryImplProvider.get() as PrinterRepositoryImpl
                        val context = SingletonCImpl.applicationContextModuleOf(singletonCImpl).a
                        c_2.l(context)
                        return app.print3.S4(localDocuments, imageSelection, printerRepository, context) as T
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

        override fun fragmentComponentBuilder(): V6.c_2 =
            FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0)

        override fun getHiltInternalFactoryFactory(): W6.b_2 {
            val viewModelKeys = getViewModelKeys()
            val builder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0)
            return W6.b_2(viewModelKeys, builder)
        }

        override fun getViewModelComponentBuilder(): V6.f_2 =
            ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0)

        override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            val mapBuilder = E3.n_2()
            val lazyClassKeyName = AppViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName
            val appViewModelKey = AppViewModel_HiltModules.KeyModule.provide()
            val contributions = mapBuilder.a
            contributions.put(lazyClassKeyName, appViewModelKey)
            val enabled = java.lang.Boolean.TRUE
            contributions.put("a6.c", enabled)
            contributions.put("q6.r", enabled)
            contributions.put("o6.j", enabled)
            contributions.put("d6.j", enabled)
            contributions.put("q6.m0", enabled)
            contributions.put("c6.q0", enabled)
            contributions.put("q6.P0", enabled)
            contributions.put("q6.g1", enabled)
            contributions.put("w6.J", enabled)
            contributions.put("w6.X", enabled)
            contributions.put("g6.o", enabled)
            contributions.put("u6.u", enabled)
            contributions.put("s6.w", enabled)
            contributions.put("e6.j", enabled)
            contributions.put("f6.z", enabled)
            contributions.put("f6.c0", enabled)
            contributions.put("o6.n", enabled)
            contributions.put("t6.h", enabled)
            contributions.put("p6.j", enabled)
            contributions.put("q6.Y1", enabled)
            contributions.put("c6.R0", enabled)
            contributions.put("q6.p3", enabled)
            contributions.put("t6.a0", enabled)
            contributions.put("u6.G", enabled)
            contributions.put("w6.t0", enabled)
            contributions.put("q6.Z3", enabled)
            contributions.put("s6.K", enabled)
            contributions.put(SetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                SetupViewModel_HiltModules.KeyModule.provide())
            contributions.put("q6.s4", enabled)
            contributions.put("q6.z4", enabled)
            contributions.put("q6.K4", enabled)
            contributions.put("B6.f", enabled)
            contributions.put("G6.g", enabled)
            contributions.put("q6.S4", enabled)
            val map = if (contributions.isEmpty()) Collections.EMPTY_MAP else DesugarCollections.unmodifiableMap(contributions)
            return a7.b_2(map)
        }

        override fun viewComponentBuilder(): V6.e_2 =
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
        fragment: u2.o_2
    ) : ZaltevikApplication_HiltComponents.FragmentC() {
        private val fragmentCImpl: FragmentCImpl = this

        override fun getHiltInternalFactoryFactory(): W6.b_2 = activityCImpl.getHiltInternalFactoryFactory()

        override fun viewWithFragmentComponentBuilder(): V6.g_2 =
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
            c_2.k(Service::class.java, service)
            return ServiceCImpl(singletonCImpl, service!!)
        }
    }

    class ViewModelCBuilder private constructor(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl
    ) : ZaltevikApplication_HiltComponents.ViewModelC.Builder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: S6.b_2? = null

        constructor(singletonCImpl: SingletonCImpl, activityRetainedCImpl: ActivityRetainedCImpl, marker: Int) :
            this(singletonCImpl, activityRetainedCImpl)

        override fun savedStateHandle(savedStateHandle: SavedStateHandle): ViewModelCBuilder {
            this.savedStateHandle = checkNotNull(savedStateHandle)
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: S6.b_2): ViewModelCBuilder {
            this.viewModelLifecycle = checkNotNull(viewModelLifecycle)
            return this
        }

        override fun build(): ZaltevikApplication_HiltComponents.ViewModelC {
            c_2.k(SavedStateHandle::class.java, savedStateHandle)
            c_2.k(S6.b_2::class.java, viewModelLifecycle)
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
            c_2.k(View::class.java, view)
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
            c_2.k(View::class.java, view)
            return ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view!!)
        }
    }

    class FragmentCBuilder private constructor(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl
    ) : ZaltevikApplication_HiltComponents.FragmentC.Builder {
        private var fragment: u2.o_2? = null

        constructor(
            singletonCImpl: SingletonCImpl,
            activityRetainedCImpl: ActivityRetainedCImpl,
            activityCImpl: ActivityCImpl,
            marker: Int
        ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl)

        override fun fragment(fragment: u2.o_2): FragmentCBuilder {
            this.fragment = checkNotNull(fragment)
            return this
        }

        override fun build(): ZaltevikApplication_HiltComponents.FragmentC {
            c_2.k(u2.o_2::class.java, fragment)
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
            c_2.k(Activity::class.java, activity)
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
        }
    }

    class ActivityRetainedCBuilder private constructor(private val singletonCImpl: SingletonCImpl) :
        ZaltevikApplication_HiltComponents.ActivityRetainedC.Builder {
        private var savedStateHandleHolder: i_2? = null

        constructor(singletonCImpl: SingletonCImpl, marker: Int) : this(singletonCImpl)

        override fun savedStateHandleHolder(savedStateHandleHolder: i_2): ActivityRetainedCBuilder {
            this.savedStateHandleHolder = checkNotNull(savedStateHandleHolder)
            return this
        }

        override fun build(): ZaltevikApplication_HiltComponents.ActivityRetainedC {
            c_2.k(i_2::class.java, savedStateHandleHolder)
            return ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder!!)
        }
    }
}
