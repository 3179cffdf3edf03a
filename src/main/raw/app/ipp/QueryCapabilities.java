/*
 * Logs the full attribute set of one IPP endpoint, once per endpoint URI for the owning IppProbe.
 * It sends a request for the "all" attribute list, turns each returned attribute into a
 * name=values line, and logs a count, then the lines in numbered chunks, then a summary of the
 * lines that mention pclm. The outcome reaches callers only through the logger.
 */
package app.ipp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.SocketFactory;

import app.diagnostics.LogCategory;
import app.logexport.DiagnosticsLogger;
import app.logexport.Logger2;
import app.logging.AppLog;
import app.scanner.FormatUtils;
import app.singleton.Lookup;
import app.strings.StringConcat;

public final class QueryCapabilities extends i7.j_2 implements q7.e_2 {
    public final IppEndpoint $endpoint;
    public final String $host;
    public final SocketFactory $socketFactory;
    public final IppProbe this$0;

    public QueryCapabilities(IppProbe ippProbe, IppEndpoint ippEndpoint, g7.c_2 continuation, String host, SocketFactory socketFactory) {
        super(2, continuation);
        this.this$0 = ippProbe;
        this.$endpoint = ippEndpoint;
        this.$socketFactory = socketFactory;
        this.$host = host;
    }

    @Override
    public final g7.c_2 create(Object value, g7.c_2 continuation) {
        // create ignores value here, as this body never reads the scope.
        return new QueryCapabilities(this.this$0, this.$endpoint, continuation, this.$host, this.$socketFactory);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((QueryCapabilities) create((B7.D_2) scope, (g7.c_2) continuation)).invokeSuspend(app.core2.I_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h7.a coroutineSingletons = h7.a.COROUTINE_SUSPENDED;
        C5.c_2.U(result);
        // each endpoint's capabilities are dumped only once
        if (!this.this$0.probedHosts.add(this.$endpoint.toUri())) {
            // The URI is added to probedHosts before the query is sent, so an endpoint whose query
            // gets no answer still counts as done and is not queried again.
            return app.core2.I_2.a;
        }
        Logger2 logger2 = this.this$0.logger;
        byte[] buildPrintRequest = IppProbe.buildPrintRequest(this.this$0, this.$endpoint, Lookup.attributeList("all"));
        // Uses 6000 and 15000 ms timeouts, longer than the 3000 ms used during discovery, and
        // passes the host where the other coroutines pass a tag.
        IppResult send = new IppClient(this.$socketFactory, logger2).send(this.$endpoint, buildPrintRequest, 6000, 15000, this.$host);
        Received received = send instanceof Received ? (Received) send : null;
        AttributeSet response = received != null ? received.response : null;
        // Only a result other than Received stops here; a Received reply is listed whatever its
        // status code.
        if (response == null) {
            AppLog.recordDetailed(logger2, LogCategory.IPP, "[Capabilities] the printer did not answer a full attribute query", null, null, this.$host, 12);
            return app.core2.I_2.a;
        }
        Iterable entries = (Iterable) response.attributes.entrySet();
        ArrayList lines = new ArrayList<>(d7.s_2.V(entries, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            // Each line is the attribute name, an equals sign and its values, with the values
            // rendered through A6.B_2 and given | as the separator.
            lines.add((String) entry.getKey() + "="
                    + d7.q_2.p0((List) entry.getValue(), "|", null, null, new A6.B_2(this.this$0, 4), 30));
        }
        ((DiagnosticsLogger) logger2).info(LogCategory.IPP, StringConcat.framed(lines.size(), "[Capabilities] full attribute set: ", " attributes"), FormatUtils.singletonMap("printer", this.$endpoint.toUri()), this.$host);
        // the lines are logged in chunks of 12
        int i = 0;
        // Chunks are numbered from 1, so 30 lines log as chunks 1, 2 and 3 holding 12, 12 and 6
        // lines.
        for (Object chunk : d7.q_2.J0(12, 12, lines)) {
            int index = i + 1;
            if (i < 0) {
                d7.r_2.U();
                throw null;
            }
            AppLog.record(logger2, LogCategory.IPP, "[Capabilities] " + index + ": " + d7.q_2.p0((List) chunk, "  ", null, null, null, 62), null, this.$host, 4);
            i = index;
        }
        ArrayList pclmLines = new ArrayList<>();
        for (Object line : lines) {
            // The filter runs over the same name=values lines, so a match can come from an
            // attribute's name or from one of its values.
            if (y7.z_2.z((String) line, "pclm", true)) {
                pclmLines.add(line);
            }
        }
        // When nothing matches, a fixed message is logged instead, so the log still shows that the
        // check ran.
        String pclmSummary = pclmLines.isEmpty() ? "[Capabilities] no pclm-* attributes declared"
                : StringConcat.prefixed("[Capabilities] pclm: ", d7.q_2.p0(pclmLines, "  ", null, null, null, 62));
        AppLog.record(logger2, LogCategory.IPP, pclmSummary, null, this.$host, 4);
        return app.core2.I_2.a;
    }
}
