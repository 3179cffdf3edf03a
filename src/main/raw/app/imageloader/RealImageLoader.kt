/*
 * Builds an image loader's component set once, at construction, and runs single load requests
 * through it. The constructor gives a request service a callbacks object and a bitmap policy
 * chosen by SDK level. It takes the caller's interceptors, mappers, keyers, fetchers and decoders,
 * adds built-in entries for common data types and freezes the result into a ComponentRegistry. A
 * LoadInterceptor, bound to this loader, the callbacks and the service, is prepended to the
 * interceptor chain. executeRequest applies the defaults, ties the request to its lifecycle, marks
 * the target as loading, resolves the size and runs RequestExecution on the request's dispatcher.
 */
package app.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import app.bitmap.FixedBitmapPolicy
import app.builder.ComponentsBuilder
import app.collections.ListHelpers
import app.core.CoroutineContexts
import app.core2.LazyValue
import app.core2.ValuePair
import app.coroutine.CoroutineUtils
import app.coroutine.dispatch.MainDispatcherHolder
import app.imageloader.cache.MemoryStore
import app.imageloader.decode.BitmapDecoderFactory
import app.imageloader.fetch.FetcherFactory
import app.imageloader.fetch.HttpFetcherFactory
import app.imageloader.intercept.LoadInterceptor
import app.imageloader.key.FileKeyer
import app.coil.UriKeyer
import app.imageloader.map.TypeMapper
import app.imageloader.request.DefaultOptions
import app.imageloader.request.ErrorResult
import app.imageloader.request.LifecycleRequestDelegate
import app.imageloader.request.LoadRequest
import app.imageloader.request.LoadResult
import app.imageloader.request.NullData
import app.imageloader.request.NullDataException
import app.imageloader.request.SuccessResult
import app.imageloader.service.RequestService
import app.imageloader.state.LoadingState
import app.core.StateHolder
import app.imageloader.target.RequestTarget
import app.imageloader.util.BitmapSupport
import app.imageloader.util.LimitedBitmapPolicy
import app.imageloader.util.LoaderCallbacks
import app.imageloader.util.LoaderOptions
import app.lifecycle.LifecycleUtils
import app.util.Lists
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

class RealImageLoader(
    val context: Context,
    val defaults: DefaultOptions,
    val memoryCache: LazyValue<*>,
    diskCache: LazyValue<*>,
    httpClient: LazyValue<*>,
    componentRegistryArg: ComponentRegistry,
    val options: LoaderOptions
) : ImageLoader {

    val registry: RequestService
    val components: ComponentRegistry
    val interceptors: ArrayList<*>

    init {
        CoroutineUtils.createScope(
            CoroutineContexts.plus(
                CoroutineUtils.supervisorJob(),
                MainDispatcherHolder.dispatcher.immediate
            ).plus(LoaderExceptionHandler(this))
        )

        val componentRegistry = LoaderCallbacks(this)
        val service = RequestService()
        service.callbacks = componentRegistry

        // Pick the bitmap policy for this SDK level
        val sdkInt = Build.VERSION.SDK_INT
        // API 26 and 27 get LimitedBitmapPolicy and API 28 and above get FixedBitmapPolicy(true).
        // Below 26, or whenever BitmapSupport.blocked is set, the policy is
        // FixedBitmapPolicy(false). For example, SDK 27 unblocked gives LimitedBitmapPolicy, and
        // SDK 30 blocked gives FixedBitmapPolicy(false).
        val decoderVal: Any = if (sdkInt >= 26 && !BitmapSupport.blocked) {
            if (sdkInt == 26 || sdkInt == 27) {
                LimitedBitmapPolicy()
            } else {
                FixedBitmapPolicy(true)
            }
        } else {
            FixedBitmapPolicy(false)
        }
        service.bitmapPolicy = decoderVal
        registry = service

        // Build the component registry
        val builder = ComponentsBuilder()
        // The caller's components are loaded first, and the built-in keyers and decoder are then
        // appended after them with add.
        builder.interceptors = ListHelpers.toMutableList(componentRegistryArg.interceptors)
        builder.mappers = ListHelpers.toMutableList(componentRegistryArg.mappers)
        builder.keyers = ListHelpers.toMutableList(componentRegistryArg.keyers)
        builder.fetchers = ListHelpers.toMutableList(componentRegistryArg.fetchers)
        builder.decoders = ListHelpers.toMutableList(componentRegistryArg.decoders)

        builder.addMapper(TypeMapper(2), HttpUrl::class.java)
        builder.addMapper(TypeMapper(5), String::class.java)
        builder.addMapper(TypeMapper(1), Uri::class.java)
        // Uri gets two mapper registrations here and four fetcher registrations below, the HTTP
        // fetcher among them.
        builder.addMapper(TypeMapper(4), Uri::class.java)
        builder.addMapper(TypeMapper(3), Int::class.javaObjectType)
        builder.addMapper(TypeMapper(0), ByteArray::class.java)

        // The cast depends on ComponentsBuilder keeping an ArrayList; each keyer is stored as a
        // ValuePair of the keyer and the data class it handles.
        val keyers = builder.keyers as ArrayList<Any>
        keyers.add(ValuePair(UriKeyer(), Uri::class.java))
        keyers.add(ValuePair(FileKeyer(options.fileKeyerSetting), File::class.java))

        // The lazy HTTP client and disk cache are passed to the HTTP fetcher factory and nowhere
        // else in this class.
        builder.addFetcher(HttpFetcherFactory(httpClient, diskCache, options.fetcherSetting), Uri::class.java)
        builder.addFetcher(FetcherFactory(5), File::class.java)
        builder.addFetcher(FetcherFactory(0), Uri::class.java)
        builder.addFetcher(FetcherFactory(3), Uri::class.java)
        builder.addFetcher(FetcherFactory(6), Uri::class.java)
        builder.addFetcher(FetcherFactory(4), Drawable::class.java)
        builder.addFetcher(FetcherFactory(1), Bitmap::class.java)
        builder.addFetcher(FetcherFactory(2), ByteBuffer::class.java)

        val decoders = builder.decoders as ArrayList<Any>
        decoders.add(BitmapDecoderFactory(options.decoderSetting, options.decoderMode))

        // The same immutable interceptor list goes into components and into the chain built below,
        // so both see the same caller interceptors.
        val interceptorList = Lists.toImmutableList(builder.interceptors as ArrayList<*>)
        components = ComponentRegistry(
            interceptorList,
            Lists.toImmutableList(builder.mappers as ArrayList<*>),
            Lists.toImmutableList(keyers),
            Lists.toImmutableList(builder.fetchers as ArrayList<*>),
            Lists.toImmutableList(decoders)
        )
        // LoadInterceptor sits at the head of the chain, ahead of every caller interceptor, and
        // shares its callbacks object with the request service.
        interceptors = ListHelpers.prepend(LoadInterceptor(this, componentRegistry, registry), interceptorList)

        // Allocated but not kept.
        AtomicBoolean(false)
    }

    /**
     * A type of 0 waits for the lifecycle to reach started before loading, and any other value
     * proceeds at once. Cancellation is rethrown; any other Throwable is returned as an error
     * result.
     */
    suspend fun executeRequest(initialRequest: LoadRequest, type: Int): LoadResult {
        val job = CoroutineUtils.jobOf(coroutineContext)
        val lifecycle = initialRequest.lifecycle
        val delegate = LifecycleRequestDelegate(lifecycle, job)
        val builder = LoadRequest.newBuilder(initialRequest)
        // From here on the code uses a rebuilt request that carries this loader's defaults and has
        // no tag.
        builder.defaults = defaults
        builder.tag = null
        val request = builder.build()
        val listener = LoadListener.NONE
        try {
            if (request.data == NullData.INSTANCE) {
                // This is thrown inside the try, so the catch below turns null data into an error
                // result.
                throw NullDataException("The request's data is null.")
            }
            // The observer is added only after the null-data check, yet the finally block still
            // calls removeObserver on that path.
            lifecycle.addObserver(delegate)
            if (type == 0) {
                LifecycleUtils.awaitStarted(request.lifecycle)
            }

            // Reading the value initialises the lazy cache.
            memoryCache.value as MemoryStore?

            val target = request.target
            if (target != null) {
                (target.state as StateHolder).update(LoadingState(null))
            }
            // The size is resolved in the caller's context, before the switch to the request's
            // dispatcher.
            val size = request.sizeResolver.size()
            val result = CoroutineUtils.withContext(
                request.dispatcher,
                RequestExecution(request, this, size, listener, null, null)
            ) as LoadResult
            when (result) {
                is SuccessResult -> {}
                is ErrorResult -> notifyError(result, request.target, listener)
            }
            return result
        } catch (throwable: Throwable) {
            // Rethrowing lets the coroutine end as cancelled instead of reporting a failed load.
            if (throwable is CancellationException) {
                throw throwable
            }
            val errResult = RequestService.errorResult(request, throwable)
            notifyError(errResult, request.target, listener)
            return errResult
        } finally {
            // Runs on every path, including null data and cancellation, so the delegate does not
            // stay registered on the lifecycle.
            delegate.lifecycle.removeObserver(delegate)
        }
    }

    fun notifyError(result: ErrorResult, target: RequestTarget?, listener: LoadListener) {
    }

    companion object
}
