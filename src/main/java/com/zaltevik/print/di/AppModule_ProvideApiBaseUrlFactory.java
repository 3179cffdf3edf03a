/*
 * Supplies the API base URL from AppModule.INSTANCE. The factory has no state, so create always
 * returns the one holder instance, while each get asks the module again.
 */
package com.zaltevik.print.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideApiBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideApiBaseUrl();
  }

  public static AppModule_ProvideApiBaseUrlFactory create() {
    return AppModule_ProvideApiBaseUrlFactory.InstanceHolder.INSTANCE;
  }

  public static String provideApiBaseUrl() {
    String instance = AppModule.INSTANCE.provideApiBaseUrl();
    // A null URL from the module throws here instead of being injected.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideApiBaseUrlFactory INSTANCE = new AppModule_ProvideApiBaseUrlFactory();

    private InstanceHolder() {
    }
  }
}
