/*
 * Builds SyncRunner instances from four providers. get reads each provider once per call, in field
 * order, and passes the values to newRunner, which calls the package-private SyncRunner
 * constructor; create is a static wrapper around this class's constructor. Every get returns a new
 * runner, though its parts are whatever the providers return.
 */
package app.sync;

import factory.InstanceFactory;

import java.util.concurrent.Executor;

import locking.CriticalSection;
import persistence.EventStore;
import provider.ValueProvider;

public final class SyncRunnerFactory implements InstanceFactory<SyncRunner> {
  private final ValueProvider<Executor> executorProvider;
  private final ValueProvider<EventStore> storeProvider;
  private final ValueProvider<EventDispatcher> dispatcherProvider;
  private final ValueProvider<CriticalSection> clockProvider;

  public SyncRunnerFactory(ValueProvider<Executor> executorProvider, ValueProvider<EventStore> storeProvider, ValueProvider<EventDispatcher> dispatcherProvider, ValueProvider<CriticalSection> clockProvider) {
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.clockProvider = clockProvider;
  }

  public static SyncRunnerFactory create(ValueProvider<Executor> executorProvider, ValueProvider<EventStore> storeProvider, ValueProvider<EventDispatcher> dispatcherProvider, ValueProvider<CriticalSection> clockProvider) {
    return new SyncRunnerFactory(executorProvider, storeProvider, dispatcherProvider, clockProvider);
  }

  /**
   * Public entry to the package-private SyncRunner constructor; the argument order executor,
   * store, dispatcher, clock matches it.
   */
  public static SyncRunner newRunner(Executor executor, EventStore store, EventDispatcher dispatcher, CriticalSection clock) {
    return new SyncRunner(executor, store, dispatcher, clock);
  }

  @Override
  public SyncRunner get() {
    return newRunner(this.executorProvider.get(), this.storeProvider.get(), this.dispatcherProvider.get(), this.clockProvider.get());
  }
}
