package com.zaltevik.print.di;

import session.SessionClearedListener;

import a7.c_2;

import app.print3.StateHolder;

/**
 * Unlike the stateless factories, this one holds a provider, so create() returns a new factory
 * each time.
 */
public final class AppModule_ProvideImageSelectionCleanupHookFactory implements c_2 {
  private final c_2 imageSelectionProvider;

  public AppModule_ProvideImageSelectionCleanupHookFactory(
      c_2 imageSelectionProvider) {
    this.imageSelectionProvider = imageSelectionProvider;
  }

  /**
   * A StateHolder is fetched on every get(), and the hook is built around that instance.
   */
  @Override
  public SessionClearedListener get() {
    return provideImageSelectionCleanupHook((StateHolder) imageSelectionProvider.get());
  }

  public static AppModule_ProvideImageSelectionCleanupHookFactory create(
      c_2 imageSelectionProvider) {
    return new AppModule_ProvideImageSelectionCleanupHookFactory(imageSelectionProvider);
  }

  public static SessionClearedListener provideImageSelectionCleanupHook(
      StateHolder imageSelection) {
    SessionClearedListener instance = AppModule.INSTANCE.provideImageSelectionCleanupHook(imageSelection);
    z.c_2.l(instance);
    return instance;
  }
}
