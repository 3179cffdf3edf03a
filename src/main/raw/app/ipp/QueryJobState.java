/*
 * Fetches the state and progress of one print job inside a coroutine. It builds an operation 9
 * request for the job id that names five requested attributes, sends it through a fresh IppClient,
 * and folds the reply into a JobStatus of state, reason text and completed count. A result other
 * than Received gives null.
 */
package app.ipp;

import java.util.Iterator;

import javax.net.SocketFactory;

public final class QueryJobState extends i7.j_2 implements q7.e_2 {
    public final IppEndpoint $endpoint;
    public final int $jobId;
    public final SocketFactory $socketFactory;
    public final String $tag;
    public final IppProbe this$0;

    public QueryJobState(IppEndpoint ippEndpoint, int jobId, SocketFactory socketFactory, IppProbe ippProbe, String tag, g7.c_2 continuation) {
        super(2, continuation);
        this.$endpoint = ippEndpoint;
        this.$jobId = jobId;
        this.$socketFactory = socketFactory;
        this.this$0 = ippProbe;
        this.$tag = tag;
    }

    @Override
    public final g7.c_2 create(Object value, g7.c_2 continuation) {
        return new QueryJobState(this.$endpoint, this.$jobId, this.$socketFactory, this.this$0, this.$tag, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((QueryJobState) create((B7.D_2) scope, (g7.c_2) continuation)).invokeSuspend(app.core2.I_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h7.a coroutineSingletons = h7.a.COROUTINE_SUSPENDED;
        C5.c_2.U(result);
        IppRequest request = new IppRequest(9);
        IppRequest.writeOperationAttributes(request, this.$endpoint.toUri());
        request.writeStringAttribute(this.$jobId, 33, "job-id");
        request.writeAttribute(68, "requested-attributes", "job-state");
        request.addValueTo("job-state-reasons");
        request.addValueTo("job-impressions-completed");
        request.addValueTo("job-media-sheets-completed");
        request.addValueTo("job-state-message");
        byte[] body = request.build();
        IppClient.Companion.getClass();
        IppResult send = new IppClient(this.$socketFactory, this.this$0.logger).send(this.$endpoint, body, 6000, 15000, this.$tag);
        Received received = send instanceof Received ? (Received) send : null;
        // Any Received reply is parsed whatever its status code; attributes it lacks fall back to
        // UNKNOWN or null below.
        if (received == null) {
            return null;
        }
        AttributeSet response = received.response;
        Integer intAttribute = response.intAttribute("job-state");
        Integer intAttribute2 = response.intAttribute("job-impressions-completed");
        // Impressions are preferred; sheets are read only when impressions are absent, and the
        // count stays null if neither is present.
        if (intAttribute2 == null) {
            intAttribute2 = response.intAttribute("job-media-sheets-completed");
        }
        JobState jobState;
        if (intAttribute != null) {
            JobState.Companion.getClass();
            Iterator iterator = JobState.ENTRIES.iterator();
            Object match;
            // Linear search of JobState.ENTRIES for the first entry whose code equals job-state;
            // the loop ends with null when none matches, and that null then becomes UNKNOWN, as
            // does a missing job-state.
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (((JobState) match).code != intAttribute.intValue());
            jobState = (JobState) match;
            if (jobState == null) {
                jobState = JobState.UNKNOWN;
            }
        } else {
            jobState = JobState.UNKNOWN;
        }
        // The reasons are passed with a single-space separator; when y7.s_2.N holds for the
        // resulting text, JobStatus gets null instead of it.
        String joinWith = d7.q_2.p0(response.listAttribute("job-state-reasons"), " ", null, null, null, 62);
        if (y7.s_2.N(joinWith)) {
            joinWith = null;
        }
        return new JobStatus(jobState, joinWith, intAttribute2);
    }
}
