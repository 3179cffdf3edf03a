package com.zaltevik.print.di;

import app.logexport.LogConfig;

import a7.c_2;

/**
 * Holds no state, so create() always returns the single InstanceHolder instance.
 */
public final class AppModule_ProvideDiagnosticsConfigFactory implements c_2 {
  @Override
  public LogConfig get() {
    return provideDiagnosticsConfig();
  }

  public static AppModule_ProvideDiagnosticsConfigFactory create() {
    return AppModule_ProvideDiagnosticsConfigFactory.InstanceHolder.INSTANCE;
  }

  /**
   * Calls AppModule on every get(). Whether callers share one LogConfig depends on AppModule.
   */
  public static LogConfig provideDiagnosticsConfig() {
    LogConfig instance = AppModule.INSTANCE.provideDiagnosticsConfig();
    z.c_2.l(instance);
    return instance;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideDiagnosticsConfigFactory INSTANCE = new AppModule_ProvideDiagnosticsConfigFactory();

    private InstanceHolder() {
    }
  }
}
