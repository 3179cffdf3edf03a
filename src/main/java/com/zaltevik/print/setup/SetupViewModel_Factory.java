package com.zaltevik.print.setup;

import inject.Provider2;

import app.persistence.InstallIdRepository;

import android.content.Context;

public final class SetupViewModel_Factory implements Provider2 {
    private final Provider2 contextProvider;
    private final Provider2 installIdentityProvider;

    public SetupViewModel_Factory(Provider2 contextProvider, Provider2 installIdentityProvider) {
        this.contextProvider = contextProvider;
        this.installIdentityProvider = installIdentityProvider;
    }

    public static SetupViewModel_Factory create(Provider2 contextProvider, Provider2 installIdentityProvider) {
        return new SetupViewModel_Factory(contextProvider, installIdentityProvider);
    }

    /**
     * Takes the dependencies directly and does not go through either provider.
     */
    public static SetupViewModel newInstance(Context context, InstallIdRepository installIdRepository) {
        return new SetupViewModel(context, installIdRepository);
    }

    @Override
    public SetupViewModel get() {
        // Builds a new SetupViewModel on every call. Both providers are queried each time, the
        // context first and the repository second.
        return newInstance((Context) this.contextProvider.get(), (InstallIdRepository) this.installIdentityProvider.get());
    }
}
