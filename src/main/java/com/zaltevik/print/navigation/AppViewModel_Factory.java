package com.zaltevik.print.navigation;

import di.Provider2;
import app.persistence.InstallIdRepository;
import app.persistence.SessionManager;
import data.AuthRepository;
import data.LocalDocumentStore;

import android.content.Context;

/**
 * Builds an AppViewModel from five providers. Each get() asks every provider again and constructs
 * a new view model.
 */
public final class AppViewModel_Factory implements Provider2<AppViewModel> {
  private final Provider2<Context> contextProvider;

  private final Provider2<AuthRepository> authRepositoryProvider;

  private final Provider2<SessionManager> tokenStoreProvider;

  private final Provider2<InstallIdRepository> installIdentityProvider;

  private final Provider2<LocalDocumentStore> localDocumentsProvider;

  public AppViewModel_Factory(Provider2<Context> contextProvider,
      Provider2<AuthRepository> authRepositoryProvider,
      Provider2<SessionManager> tokenStoreProvider,
      Provider2<InstallIdRepository> installIdentityProvider,
      Provider2<LocalDocumentStore> localDocumentsProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.installIdentityProvider = installIdentityProvider;
    this.localDocumentsProvider = localDocumentsProvider;
  }

  @Override
  public AppViewModel get() {
    // Argument order must match the AppViewModel constructor. tokenStoreProvider feeds the
    // SessionManager parameter, and installIdentityProvider feeds the InstallIdRepository one.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), tokenStoreProvider.get(), installIdentityProvider.get(), localDocumentsProvider.get());
  }

  public static AppViewModel_Factory create(Provider2<Context> contextProvider,
      Provider2<AuthRepository> authRepositoryProvider,
      Provider2<SessionManager> tokenStoreProvider,
      Provider2<InstallIdRepository> installIdentityProvider,
      Provider2<LocalDocumentStore> localDocumentsProvider) {
    return new AppViewModel_Factory(contextProvider, authRepositoryProvider, tokenStoreProvider, installIdentityProvider, localDocumentsProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build the view model without going
   * through providers.
   */
  public static AppViewModel newInstance(Context context, AuthRepository authRepository,
      SessionManager tokenStore, InstallIdRepository installIdentity, LocalDocumentStore localDocuments) {
    return new AppViewModel(context, authRepository, tokenStore, installIdentity, localDocuments);
  }
}
