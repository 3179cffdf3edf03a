package com.zaltevik.print;

import B7.D_2;

import app.persistence.SessionManager;

import app.print.jobs.PrintJobQueue;

import Q6.a;

import app.logexport.Logger2;

import data.ApiService;
import data.ConfigRepository;
import data.PrintHistory;

import a7.c_2;

/**
 * Fills ZaltevikApplication's eight injected fields; each provider is asked once per injectMembers
 * call.
 */
public final class ZaltevikApplication_MembersInjector implements a {
  private final c_2 workerFactoryProvider;

  private final c_2 tokenStoreProvider;

  private final c_2 configRepositoryProvider;

  private final c_2 printHistoryProvider;

  private final c_2 printQueueProvider;

  private final c_2 localDocumentsProvider;

  private final c_2 loggerProvider;

  private final c_2 scopeProvider;

  /**
   * All providers share one type, so swapping two arguments still compiles and only fails at the
   * cast in injectMembers.
   */
  public ZaltevikApplication_MembersInjector(c_2 workerFactoryProvider,
      c_2 tokenStoreProvider,
      c_2 configRepositoryProvider,
      c_2 printHistoryProvider, c_2 printQueueProvider,
      c_2 localDocumentsProvider, c_2 loggerProvider,
      c_2 scopeProvider) {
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
   * Takes the providers in the same order as the constructor.
   */
  public static a create(
      c_2 workerFactoryProvider, c_2 tokenStoreProvider,
      c_2 configRepositoryProvider,
      c_2 printHistoryProvider, c_2 printQueueProvider,
      c_2 localDocumentsProvider, c_2 loggerProvider,
      c_2 scopeProvider) {
    return new ZaltevikApplication_MembersInjector(workerFactoryProvider, tokenStoreProvider, configRepositoryProvider, printHistoryProvider, printQueueProvider, localDocumentsProvider, loggerProvider, scopeProvider);
  }

  /**
   * Untyped entry point; the cast throws ClassCastException for anything but a ZaltevikApplication.
   */
  public void injectMembers(Object instance) {
    injectMembers((ZaltevikApplication) instance);
  }

  /**
   * Fields are set in a fixed order. Each get() result is cast to its field type, so a provider of
   * the wrong type fails here.
   */
  public void injectMembers(ZaltevikApplication instance) {
    injectWorkerFactory(instance, (y2.a) workerFactoryProvider.get());
    injectTokenStore(instance, (SessionManager) tokenStoreProvider.get());
    injectConfigRepository(instance, (ConfigRepository) configRepositoryProvider.get());
    injectPrintHistory(instance, (PrintHistory) printHistoryProvider.get());
    injectPrintQueue(instance, (PrintJobQueue) printQueueProvider.get());
    injectLocalDocuments(instance, (ApiService) localDocumentsProvider.get());
    injectLogger(instance, (Logger2) loggerProvider.get());
    injectScope(instance, (D_2) scopeProvider.get());
  }

  /**
   * Each static setter writes exactly one field and touches nothing else, so a single field can be
   * set on its own.
   */
  public static void injectWorkerFactory(ZaltevikApplication instance,
      y2.a workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectTokenStore(ZaltevikApplication instance, SessionManager tokenStore) {
    instance.tokenStore = tokenStore;
  }

  public static void injectConfigRepository(ZaltevikApplication instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectPrintHistory(ZaltevikApplication instance, PrintHistory printHistory) {
    instance.printHistory = printHistory;
  }

  public static void injectPrintQueue(ZaltevikApplication instance, PrintJobQueue printQueue) {
    instance.printQueue = printQueue;
  }

  public static void injectLocalDocuments(ZaltevikApplication instance, ApiService localDocuments) {
    instance.localDocuments = localDocuments;
  }

  public static void injectLogger(ZaltevikApplication instance, Logger2 logger) {
    instance.logger = logger;
  }

  public static void injectScope(ZaltevikApplication instance, D_2 scope) {
    instance.scope = scope;
  }
}
