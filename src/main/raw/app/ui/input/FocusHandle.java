package app.ui.input;

import app.coroutine.Job2;
import app.ui.Priority;

/**
 * Pairs a focus requester with a job; both are fixed at construction.
 */
public final class FocusHandle {
    public final Priority focusRequester;
    public final Job2 job;

    public FocusHandle(Priority focusRequester, Job2 job) {
        this.focusRequester = focusRequester;
        this.job = job;
    }
}
