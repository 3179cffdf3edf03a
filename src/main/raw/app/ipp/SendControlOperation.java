/*
 * Sends an operation 8 request naming one job to an IPP endpoint and reports whether the printer
 * accepted it. The request carries the endpoint's operation attributes and the job id and goes out
 * through a fresh IppClient with 6000 and 15000 ms timeouts. The outcome is logged together with
 * the job id and then returned as a Boolean.
 */
package app.ipp;

import javax.net.SocketFactory;

import app.diagnostics.LogCategory;
import app.logexport.DiagnosticsLogger;

public final class SendControlOperation extends i7.j_2 implements q7.e_2 {
    public final IppEndpoint $endpoint;
    public final String $host;
    public final Integer $jobId;
    public final SocketFactory $socketFactory;
    public final IppProbe this$0;

    public SendControlOperation(IppEndpoint ippEndpoint, SocketFactory socketFactory, IppProbe ippProbe, String host, Integer jobId, g7.c_2 continuation) {
        super(2, continuation);
        this.$endpoint = ippEndpoint;
        this.$socketFactory = socketFactory;
        this.this$0 = ippProbe;
        this.$host = host;
        this.$jobId = jobId;
    }

    @Override
    public final g7.c_2 create(Object value, g7.c_2 continuation) {
        return new SendControlOperation(this.$endpoint, this.$socketFactory, this.this$0, this.$host, this.$jobId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendControlOperation) create((B7.D_2) scope, (g7.c_2) continuation)).invokeSuspend(app.core2.I_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h7.a coroutineSingletons = h7.a.COROUTINE_SUSPENDED;
        C5.c_2.U(result);
        IppRequest request = new IppRequest(8);
        IppRequest.writeOperationAttributes(request, this.$endpoint.toUri());
        request.writeStringAttribute(this.$jobId, 33, "job-id");
        byte[] build = request.build();
        IppClient.Companion.getClass();
        IppResult send = new IppClient(this.$socketFactory, this.this$0.logger).send(this.$endpoint, build, 6000, 15000, this.$host);
        Received received = send instanceof Received ? (Received) send : null;
        boolean accepted = false;
        // Acceptance needs a Received reply with a status of 0 through 255; any other result type,
        // or a higher status, gives false.
        if (received != null && received.response.statusCode <= 255) {
            accepted = true;
        }
        ((DiagnosticsLogger) this.this$0.logger).info(LogCategory.IPP, String.format("control operation 0x%04x", 8), app.collections.G_2.B0(new c7.l_2("accepted", Boolean.valueOf(accepted)), new c7.l_2("printerJobId", this.$jobId)), this.$host);
        // The logged message prints the operation code as four hex digits, so 8 shows as control
        // operation 0x0008.
        return Boolean.valueOf(accepted);
    }
}
