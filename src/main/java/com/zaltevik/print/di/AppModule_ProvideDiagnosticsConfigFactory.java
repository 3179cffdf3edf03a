/*
 * Supplies the LogConfig from AppModule.INSTANCE and rejects null. Each get call asks the module
 * again rather than caching the result.
 */
package com.zaltevik.print.di;

import app.logexport.LogConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideDiagnosticsConfigFactory implements Factory<LogConfig> {
  @Override
  public LogConfig get() {
    return provideDiagnosticsConfig();
  }

  public static AppModule_ProvideDiagnosticsConfigFactory create() {
    return AppModule_ProvideDiagnosticsConfigFactory.InstanceHolder.INSTANCE;
  }

  public static LogConfig provideDiagnosticsConfig() {
    LogConfig instance = AppModule.INSTANCE.provideDiagnosticsConfig();
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  /**
   * The holder class defers creating the shared factory until create first touches INSTANCE, and
   * Java's class initialization makes that creation happen once.
   */
  public static final class InstanceHolder {
    static final AppModule_ProvideDiagnosticsConfigFactory INSTANCE = new AppModule_ProvideDiagnosticsConfigFactory();

    private InstanceHolder() {
    }
  }
}
