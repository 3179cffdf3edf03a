/*
 * Assigns dependencies to ZaltevikApplication fields. The constructor, or create, stores one raw
 * Provider per field. injectMembers then pulls a value from each provider in a fixed order, casts
 * it to the field type and hands it to a static setter. The static setters can also be called on
 * their own to set a single field.
 */
package com.zaltevik.print;

import kotlinx.coroutines.CoroutineScope;

import app.persistence.SessionManager;

import app.print.jobs.PrintJobQueue;

import dagger.MembersInjector;

import app.logexport.Logger2;

import app.printing.ConfigRepository;
import app.printing.DocumentStore;
import app.printing.PrintHistoryRepository;

import androidx.hilt.work.HiltWorkerFactory;
import dagger.internal.Provider;

/**
 * Fills ZaltevikApplication's eight injected fields; each provider is asked once per injectMembers
 * call.
 */
public final class ZaltevikApplication_MembersInjector implements MembersInjector<ZaltevikApplication> {
  /**
   * The providers are raw, so the field types are checked only by the casts in injectMembers.
   */
  private final Provider workerFactoryProvider;

  private final Provider tokenStoreProvider;

  private final Provider configRepositoryProvider;

  private final Provider printHistoryProvider;

  private final Provider printQueueProvider;

  private final Provider localDocumentsProvider;

  private final Provider loggerProvider;

  private final Provider scopeProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public ZaltevikApplication_MembersInjector(Provider workerFactoryProvider,
      Provider tokenStoreProvider,
      Provider configRepositoryProvider,
      Provider printHistoryProvider, Provider printQueueProvider,
      Provider localDocumentsProvider, Provider loggerProvider,
      Provider scopeProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.printHistoryProvider = printHistoryProvider;
    this.printQueueProvider = printQueueProvider;
    this.localDocumentsProvider = localDocumentsProvider;
    this.loggerProvider = loggerProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Same as the constructor. Argument order must match it exactly, because every parameter has the
   * same raw type and a swap would still compile.
   */
  public static MembersInjector<ZaltevikApplication> create(
      Provider workerFactoryProvider, Provider tokenStoreProvider,
      Provider configRepositoryProvider,
      Provider printHistoryProvider, Provider printQueueProvider,
      Provider localDocumentsProvider, Provider loggerProvider,
      Provider scopeProvider) {
    return new ZaltevikApplication_MembersInjector(workerFactoryProvider, tokenStoreProvider, configRepositoryProvider, printHistoryProvider, printQueueProvider, localDocumentsProvider, loggerProvider, scopeProvider);
  }

  /**
   * Untyped entry point; the cast throws ClassCastException for anything but a ZaltevikApplication.
   */
  @Override
  public void injectMembers(ZaltevikApplication instance) {
    // Fields are set one at a time, from worker factory to scope. If a provider returns an object
    // of the wrong type, its cast throws ClassCastException: the fields set before it stay
    // assigned and the later ones are left untouched. A null from a provider passes the cast and
    // is stored as null.
    injectWorkerFactory(instance, (HiltWorkerFactory) workerFactoryProvider.get());
    injectTokenStore(instance, (SessionManager) tokenStoreProvider.get());
    injectConfigRepository(instance, (ConfigRepository) configRepositoryProvider.get());
    injectPrintHistory(instance, (PrintHistoryRepository) printHistoryProvider.get());
    injectPrintQueue(instance, (PrintJobQueue) printQueueProvider.get());
    injectLocalDocuments(instance, (DocumentStore) localDocumentsProvider.get());
    injectLogger(instance, (Logger2) loggerProvider.get());
    injectScope(instance, (CoroutineScope) scopeProvider.get());
  }

  /**
   * Each setter writes the field directly, so these fields must be at least package-visible on
   * ZaltevikApplication, and no check runs on the value.
   */
  public static void injectWorkerFactory(ZaltevikApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectTokenStore(ZaltevikApplication instance, SessionManager tokenStore) {
    instance.tokenStore = tokenStore;
  }

  public static void injectConfigRepository(ZaltevikApplication instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectPrintHistory(ZaltevikApplication instance, PrintHistoryRepository printHistory) {
    instance.printHistory = printHistory;
  }

  public static void injectPrintQueue(ZaltevikApplication instance, PrintJobQueue printQueue) {
    instance.printQueue = printQueue;
  }

  public static void injectLocalDocuments(ZaltevikApplication instance, DocumentStore localDocuments) {
    instance.localDocuments = localDocuments;
  }

  public static void injectLogger(ZaltevikApplication instance, Logger2 logger) {
    instance.logger = logger;
  }

  /**
   * Scope is set last, so a provider failure earlier in injectMembers leaves scope unset.
   */
  public static void injectScope(ZaltevikApplication instance, CoroutineScope scope) {
    instance.scope = scope;
  }
}
