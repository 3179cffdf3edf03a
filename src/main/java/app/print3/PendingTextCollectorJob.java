/*
 * Runs as a two-argument suspend lambda. create copies the captured screen state, view model and
 * callback into a fresh instance, and invoke runs that instance at once with Unit. The body reads
 * the started job id from screenState. When the id is non-null, it swaps _uiState for a copy whose
 * fifth field is null, then hands the id to onJobStarted. A null id leaves both states untouched
 * and the callback uncalled.
 */
package app.print3;

/** If the state holds a started job id, clears it in the view model's state and passes the id on. */
public final class PendingTextCollectorJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final androidx.compose.runtime.MutableState screenState;
  public final ShareLinkViewModel viewModel;
  public final kotlin.jvm.functions.Function1 onJobStarted;

  public PendingTextCollectorJob(androidx.compose.runtime.MutableState u0p, ShareLinkViewModel shareLinkViewModelP, kotlin.jvm.functions.Function1 itemActionP, kotlin.coroutines.Continuation continuationP) {
    // Arity 2 matches Function2; the continuation is handed to SuspendLambda.
    super(2, continuationP);
    this.screenState = u0p;
    this.viewModel = shareLinkViewModelP;
    this.onJobStarted = itemActionP;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    ShareLinkViewModel shareLinkViewModelP = viewModel;
    return new PendingTextCollectorJob(screenState, shareLinkViewModelP, onJobStarted, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    PendingTextCollectorJob pendingTextCollectorJob = (PendingTextCollectorJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    // invokeSuspend has no suspending call and always returns Unit, so its result is ignored and
    // Unit is returned directly.
    pendingTextCollectorJob.invokeSuspend(unit);
    return unit;
  }

  @Override public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the value the lambda resumed with is a failed Result.
    kotlin.ResultKt.throwOnFailure(obj);
    String jobId = ((SharedPrintUiState) screenState.getValue()).getStartedJobId();
    if (jobId != null) {
      ShareLinkViewModel shareLinkViewModel = viewModel;
      kotlinx.coroutines.flow.MutableStateFlow state;
      Object value;
      // The value is reread on every pass. The loop exits only when compareAndSet returns true for that value
      // and its copy.
      do {
        state = shareLinkViewModel._uiState;
      } while (!state.compareAndSet(value = state.getValue(),
          ((SharedPrintUiState) value).copy(((SharedPrintUiState) value).getLoading(), ((SharedPrintUiState) value).getRequest(),
              ((SharedPrintUiState) value).getPrinter(), ((SharedPrintUiState) value).getPreparing(), null,
              ((SharedPrintUiState) value).getError(), ((SharedPrintUiState) value).getUnusableReason())));
      // Runs only after compareAndSet has succeeded, so the copy with the null fifth field is
      // already published when onJobStarted gets the id.
      onJobStarted.invoke(jobId);
    }
    return kotlin.Unit.INSTANCE;
  }
}
