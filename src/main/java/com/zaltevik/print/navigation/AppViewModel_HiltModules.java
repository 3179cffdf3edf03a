/*
 * Two nested holders register AppViewModel: KeyModule.provide returns true, and BindsModule
 * declares an abstract binding from AppViewModel to ViewModel; all three classes have private
 * constructors.
 */
package com.zaltevik.print.navigation;

import androidx.lifecycle.ViewModel;

public final class AppViewModel_HiltModules {
  private AppViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AppViewModel vm);
  }
}
