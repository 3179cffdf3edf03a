/*
 * Builds SetupViewModel instances for Dagger. The two providers are stored at construction, and
 * each get() call pulls a Context and an InstallIdRepository from them and passes both to
 * newInstance.
 */
package com.zaltevik.print.setup;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.persistence.InstallIdRepository;

import android.content.Context;

public final class SetupViewModel_Factory implements Factory<SetupViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<InstallIdRepository> installIdentityProvider;

    public SetupViewModel_Factory(Provider<Context> contextProvider, Provider<InstallIdRepository> installIdentityProvider) {
        this.contextProvider = contextProvider;
        this.installIdentityProvider = installIdentityProvider;
    }

    public static SetupViewModel_Factory create(Provider<Context> contextProvider, Provider<InstallIdRepository> installIdentityProvider) {
        return new SetupViewModel_Factory(contextProvider, installIdentityProvider);
    }

    /**
     * Skips the providers, so a caller that already holds both dependencies can construct the view
     * model directly.
     */
    public static SetupViewModel newInstance(Context context, InstallIdRepository installIdRepository) {
        return new SetupViewModel(context, installIdRepository);
    }

    @Override
    public SetupViewModel get() {
        // Both providers are queried on every call, context first, and this factory keeps no
        // instance between calls.
        return newInstance(this.contextProvider.get(), this.installIdentityProvider.get());
    }
}
