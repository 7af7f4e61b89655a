/*
 * Builds a SyncService from nine providers. Each get call asks every provider for a value, in
 * field order, and passes the results straight to the SyncService constructor, so nothing is
 * cached here and a new service comes back every time. The static create wraps the constructor,
 * and newService lets callers that already hold the nine values build a service without providers.
 */
package app.sync;

import android.content.Context;

import config.SyncConfig;
import factory.InstanceFactory;

import java.util.concurrent.Executor;

import locking.CriticalSection;
import persistence.EventStore;
import persistence.EventStoreListener;
import provider.ValueProvider;
import resources.Resource;

public final class ServiceFactory implements InstanceFactory<SyncService> {
  private final ValueProvider<Context> contextProvider;
  private final ValueProvider<SyncConfig> configProvider;
  private final ValueProvider<EventStore> storeProvider;
  private final ValueProvider<EventDispatcher> dispatcherProvider;
  private final ValueProvider<Executor> executorProvider;
  private final ValueProvider<CriticalSection> clockProvider;
  /**
   * netProvider and cacheProvider share the type ValueProvider<Resource>, so swapping them in a
   * constructor or create call still compiles; only their position in the argument lists tells
   * them apart.
   */
  private final ValueProvider<Resource> netProvider;
  private final ValueProvider<Resource> cacheProvider;
  private final ValueProvider<EventStoreListener> queueProvider;

  public ServiceFactory(ValueProvider<Context> contextProvider, ValueProvider<SyncConfig> configProvider, ValueProvider<EventStore> storeProvider, ValueProvider<EventDispatcher> dispatcherProvider, ValueProvider<Executor> executorProvider, ValueProvider<CriticalSection> clockProvider, ValueProvider<Resource> netProvider, ValueProvider<Resource> cacheProvider, ValueProvider<EventStoreListener> queueProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.executorProvider = executorProvider;
    this.clockProvider = clockProvider;
    this.netProvider = netProvider;
    this.cacheProvider = cacheProvider;
    this.queueProvider = queueProvider;
  }

  public static ServiceFactory create(ValueProvider<Context> contextProvider, ValueProvider<SyncConfig> configProvider, ValueProvider<EventStore> storeProvider, ValueProvider<EventDispatcher> dispatcherProvider, ValueProvider<Executor> executorProvider, ValueProvider<CriticalSection> clockProvider, ValueProvider<Resource> netProvider, ValueProvider<Resource> cacheProvider, ValueProvider<EventStoreListener> queueProvider) {
    return new ServiceFactory(contextProvider, configProvider, storeProvider, dispatcherProvider, executorProvider, clockProvider, netProvider, cacheProvider, queueProvider);
  }

  public static SyncService newService(Context context, SyncConfig config, EventStore store, EventDispatcher dispatcher, Executor executor, CriticalSection clock, Resource net, Resource cache, EventStoreListener queue) {
    return new SyncService(context, config, store, dispatcher, executor, clock, net, cache, queue);
  }

  /**
   * Argument order must follow the SyncService constructor, where the same Resource type applies,
   * so net must stay before cache. Whether parts are shared between services depends on what each
   * provider returns.
   */
  @Override
  public SyncService get() {
    return newService(this.contextProvider.get(), this.configProvider.get(), this.storeProvider.get(), this.dispatcherProvider.get(), this.executorProvider.get(), this.clockProvider.get(), this.netProvider.get(), this.cacheProvider.get(), this.queueProvider.get());
  }
}
