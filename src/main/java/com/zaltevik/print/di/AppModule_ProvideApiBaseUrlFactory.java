package com.zaltevik.print.di;

import a7.c_2;

/**
 * Holds no state, so create() always returns the single InstanceHolder instance.
 */
public final class AppModule_ProvideApiBaseUrlFactory implements c_2 {
  @Override
  public String get() {
    return provideApiBaseUrl();
  }

  public static AppModule_ProvideApiBaseUrlFactory create() {
    return AppModule_ProvideApiBaseUrlFactory.InstanceHolder.INSTANCE;
  }

  /**
   * Asks AppModule on every call; nothing is cached here.
   */
  public static String provideApiBaseUrl() {
    String instance = AppModule.INSTANCE.provideApiBaseUrl();
    z.c_2.l(instance);
    return instance;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideApiBaseUrlFactory INSTANCE = new AppModule_ProvideApiBaseUrlFactory();

    private InstanceHolder() {
    }
  }
}
