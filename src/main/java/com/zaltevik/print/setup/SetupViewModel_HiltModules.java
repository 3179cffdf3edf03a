/*
 * Groups two Dagger module holders for SetupViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule's provide() always returns true. Neither holder can be instantiated from outside.
 */
package com.zaltevik.print.setup;

import androidx.lifecycle.ViewModel;

public final class SetupViewModel_HiltModules {
    private SetupViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        public abstract ViewModel binds(SetupViewModel vm);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }
}
