/*
 * Supplies the verbose-logging flag from AppModule.INSTANCE through one shared factory instance.
 */
package com.zaltevik.print.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideVerboseLoggingFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean here; no null check is needed because a boolean
    // can never be null.
    return provideVerboseLogging();
  }

  public static AppModule_ProvideVerboseLoggingFactory create() {
    return AppModule_ProvideVerboseLoggingFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provideVerboseLogging() {
    return AppModule.INSTANCE.provideVerboseLogging();
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideVerboseLoggingFactory INSTANCE = new AppModule_ProvideVerboseLoggingFactory();

    private InstanceHolder() {
    }
  }
}
