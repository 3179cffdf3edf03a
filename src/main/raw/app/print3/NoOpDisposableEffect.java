package app.print3;

/** No-op pause-or-dispose effect result that does nothing. */
public final class NoOpDisposableEffect implements A2.k_2 {
  @Override
  public final void runPauseOrOnDisposeEffect() {}
}
