/*
 * Finds a working IPP endpoint for one host inside a coroutine. A hit in the owning IppProbe's
 * hostCache returns at once. Otherwise each transport in IppEndpoint.DEFAULT_ENDPOINTS is tried
 * with each path in IppEndpoint.DEFAULT_PATHS, and every attempt asks for printer-state and
 * printer-name through one fresh IppClient. The first endpoint that answers with a success status
 * is logged, cached under the host and returned; if none does, a summary is logged and null is
 * returned.
 */
package app.ipp;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;

import javax.net.SocketFactory;

import app.diagnostics.LogCategory;
import app.logexport.DiagnosticsLogger;
import app.logexport.Logger2;
import app.logging.AppLog;
import app.scanner.FormatUtils;

public final class DiscoverEndpoint extends i7.j_2 implements q7.e_2 {
    public final String $host;
    public final SocketFactory $socketFactory;
    public final String $tag;
    public Object L$0;
    public final IppProbe this$0;

    public DiscoverEndpoint(IppProbe ippProbe, String host, SocketFactory socketFactory, String tag, g7.c_2 continuation) {
        super(2, continuation);
        this.this$0 = ippProbe;
        this.$host = host;
        this.$socketFactory = socketFactory;
        this.$tag = tag;
    }

    @Override
    public final g7.c_2 create(Object value, g7.c_2 continuation) {
        DiscoverEndpoint discoverEndpoint = new DiscoverEndpoint(this.this$0, this.$host, this.$socketFactory, this.$tag, continuation);
        // The value handed to create is the coroutine scope, which invokeSuspend reads back from
        // L$0.
        discoverEndpoint.L$0 = value;
        return discoverEndpoint;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DiscoverEndpoint) create((B7.D_2) scope, (g7.c_2) continuation)).invokeSuspend(app.core2.I_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h7.a coroutineSingletons = h7.a.COROUTINE_SUSPENDED;
        C5.c_2.U(result);
        B7.D_2 coroutineScope = (B7.D_2) this.L$0;
        ConcurrentHashMap hostCache = this.this$0.hostCache;
        // A cached endpoint skips all network probing; the cache is written only after a success,
        // so a host that found nothing is probed again on the next call.
        IppEndpoint ippEndpoint = (IppEndpoint) hostCache.get(this.$host);
        if (ippEndpoint != null) {
            return ippEndpoint;
        }
        Logger2 logger = this.this$0.logger;
        IppClient ippClient = new IppClient(this.$socketFactory, logger);
        IppEndpoint.Companion.getClass();
        for (Transport transport : (List<Transport>) IppEndpoint.DEFAULT_ENDPOINTS) {
            IppEndpoint.Companion.getClass();
            for (String path : (List<String>) IppEndpoint.DEFAULT_PATHS) {
                B7.G_2.k(coroutineScope.e());
                IppEndpoint ippEndpoint2 = new IppEndpoint(transport.port, this.$host, path, transport.tls);
                // Both timeouts are 3000 ms here (third and fourth arguments); only the fourth,
                // the read timeout, is raised on the retry below.
                IppResult send = ippClient.send(ippEndpoint2, IppProbe.buildPrintRequest(this.this$0, ippEndpoint2, d7.r_2.Q(new String[]{"printer-state", "printer-name"})), 3000, 3000, this.$tag);
                if (send instanceof Received) {
                    // Status codes 0 through 255 count as success; a higher code means this path
                    // is not the endpoint, so the next path on the same transport is tried.
                    if (((Received) send).response.statusCode <= 255) {
                        ((DiagnosticsLogger) logger).info(LogCategory.IPP, "IPP endpoint found", FormatUtils.singletonMap("endpoint", ippEndpoint2.toUri()), this.$tag);
                        hostCache.put(this.$host, ippEndpoint2);
                        return ippEndpoint2;
                    }
                    continue;
                }
                if (send instanceof Failed) {
                    Failed failed = (Failed) send;
                    boolean transportFailed = failed.transportFailed;
                    // A transport failure after the connection was made gets one more attempt with
                    // a 9000 ms read timeout; if that also fails, the loop goes on to the next
                    // path rather than the next transport.
                    if (transportFailed && failed.connected) {
                        // the printer may be waking up: retry once with a longer read timeout
                        ((DiagnosticsLogger) logger).logDebug(LogCategory.IPP, "connected but no reply in time; waiting longer", app.collections.G_2.B0(new c7.l_2("endpoint", ippEndpoint2.toUri()), new c7.l_2("readTimeoutMs", new Integer(9000))), this.$tag);
                        IppResult send2 = ippClient.send(ippEndpoint2, IppProbe.buildPrintRequest(this.this$0, ippEndpoint2, d7.r_2.Q(new String[]{"printer-state", "printer-name"})), 3000, 9000, this.$tag);
                        if ((send2 instanceof Received) && ((Received) send2).response.statusCode <= 255) {
                            ((DiagnosticsLogger) logger).info(LogCategory.IPP, "IPP endpoint found after waking the printer", FormatUtils.singletonMap("endpoint", ippEndpoint2.toUri()), this.$tag);
                            hostCache.put(this.$host, ippEndpoint2);
                            return ippEndpoint2;
                        }
                    } else if (transportFailed) {
                        // A transport failure without a connection abandons the remaining paths
                        // for this transport and moves to the next one; a failure that is not a
                        // transport failure falls through to the next path.
                        break;
                    }
                } else if (!send.equals(Skipped.INSTANCE)) {
                    // Skipped moves on to the next path; any other result type throws here.
                    throw new B7.x(0);
                }
            }
        }
        AppLog.recordDetailed(logger, LogCategory.IPP, "no IPP endpoint answered", FormatUtils.singletonMap("host", this.$host), null, this.$tag, 8);
        return null;
    }
}
