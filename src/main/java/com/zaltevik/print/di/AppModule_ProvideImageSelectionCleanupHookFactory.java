/*
 * Wraps AppModule's cleanup-hook provider method. It keeps a provider for the ImageSelection the
 * hook needs, so, unlike the stateless AppModule factories, create builds a new factory on every
 * call.
 */
package com.zaltevik.print.di;

import session.SessionCleanupHook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.print3.ImageSelection;

public final class AppModule_ProvideImageSelectionCleanupHookFactory implements Factory<SessionCleanupHook> {
  private final Provider<ImageSelection> imageSelectionProvider;

  public AppModule_ProvideImageSelectionCleanupHookFactory(
      Provider<ImageSelection> imageSelectionProvider) {
    this.imageSelectionProvider = imageSelectionProvider;
  }

  @Override
  public SessionCleanupHook get() {
    // The ImageSelection is fetched on each get, so each call builds a hook from whatever instance
    // the provider returns at that moment.
    return provideImageSelectionCleanupHook(imageSelectionProvider.get());
  }

  public static AppModule_ProvideImageSelectionCleanupHookFactory create(
      Provider<ImageSelection> imageSelectionProvider) {
    return new AppModule_ProvideImageSelectionCleanupHookFactory(imageSelectionProvider);
  }

  public static SessionCleanupHook provideImageSelectionCleanupHook(
      ImageSelection imageSelection) {
    SessionCleanupHook instance = AppModule.INSTANCE.provideImageSelectionCleanupHook(imageSelection);
    // A null hook from the module fails here rather than being injected.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
