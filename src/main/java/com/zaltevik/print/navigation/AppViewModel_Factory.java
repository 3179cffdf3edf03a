/*
 * Builds AppViewModel instances for dependency injection. The constructor or the static create()
 * captures five Provider fields once. Each get() call then asks every provider for a value and
 * passes the five results to newInstance, which calls the AppViewModel constructor. The providers
 * are read in the same order as the view model's parameters, and that order must stay aligned with
 * newInstance's signature.
 */
package com.zaltevik.print.navigation;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.persistence.InstallIdRepository;
import app.persistence.SessionManager;
import app.domain.ApiService;
import app.printing.AuthRepository;

import android.content.Context;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the SessionManager that becomes the third constructor argument, despite the field's
   * name.
   */
  private final Provider<SessionManager> tokenStoreProvider;

  private final Provider<InstallIdRepository> installIdentityProvider;

  /**
   * Supplies the ApiService that becomes the fifth constructor argument.
   */
  private final Provider<ApiService> localDocumentsProvider;

  public AppViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> tokenStoreProvider,
      Provider<InstallIdRepository> installIdentityProvider,
      Provider<ApiService> localDocumentsProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.installIdentityProvider = installIdentityProvider;
    this.localDocumentsProvider = localDocumentsProvider;
  }

  @Override
  public AppViewModel get() {
    // Providers are queried on every call, so whether two view models share a dependency depends
    // on how each binding is scoped, not on this factory.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), tokenStoreProvider.get(), installIdentityProvider.get(), localDocumentsProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same five providers in the same order.
   */
  public static AppViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> tokenStoreProvider,
      Provider<InstallIdRepository> installIdentityProvider,
      Provider<ApiService> localDocumentsProvider) {
    return new AppViewModel_Factory(contextProvider, authRepositoryProvider, tokenStoreProvider, installIdentityProvider, localDocumentsProvider);
  }

  /**
   * Constructs the view model directly from already-resolved values, for callers that hold no
   * Provider.
   */
  public static AppViewModel newInstance(Context context, AuthRepository authRepository,
      SessionManager tokenStore, InstallIdRepository installIdentity, ApiService localDocuments) {
    return new AppViewModel(context, authRepository, tokenStore, installIdentity, localDocuments);
  }
}
