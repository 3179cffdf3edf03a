package app.print3;

/** If the state holds a started job id, clears it in the view model's state and passes the id on. */
public final class PendingTextCollectorJob extends i7.j_2 implements q7.e_2 {
  public final A0.k0_2 screenState;
  public final ShareLinkViewModel viewModel;
  public final q7.c_2 onJobStarted;

  public PendingTextCollectorJob(A0.k0_2 u0p, ShareLinkViewModel shareLinkViewModelP, q7.c_2 itemActionP, g7.c_2 continuationP) {
    super(2, continuationP);
    this.screenState = u0p;
    this.viewModel = shareLinkViewModelP;
    this.onJobStarted = itemActionP;
  }

  @Override
  public final g7.c_2 create(Object obj, g7.c_2 continuation) {
    ShareLinkViewModel shareLinkViewModelP = viewModel;
    return new PendingTextCollectorJob(screenState, shareLinkViewModelP, onJobStarted, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    PendingTextCollectorJob pendingTextCollectorJob = (PendingTextCollectorJob) create((B7.D_2) obj, (g7.c_2) obj2);
    app.core2.I_2 unit = app.core2.I_2.a;
    // Called straight from invoke with Unit as its input.
    pendingTextCollectorJob.invokeSuspend(unit);
    return unit;
  }

  @Override public final Object invokeSuspend(Object obj) {
    h7.a coroutineSingletons = h7.a.COROUTINE_SUSPENDED;
    C5.c_2.U(obj);
    String jobId = ((SharedPrintUiState) screenState.getValue()).startedJobId;
    // Without a started job id, the view model state is left alone and onJobStarted never fires.
    if (jobId != null) {
      ShareLinkViewModel shareLinkViewModel = viewModel;
      E7.r0 state;
      Object value;
      // The value is reread on every pass. The loop exits only when h returns true for that value
      // and its copy.
      do {
        state = shareLinkViewModel.uiState;
      } while (!state.h(value = state.getValue(),
          SharedPrintUiState.copy((SharedPrintUiState) value,
              false, null, null, false, null, null, null, 111)));
      // Fires only after the state update loop has finished.
      onJobStarted.invoke(jobId);
    }
    return app.core2.I_2.a;
  }
}
