/*
 * start hands a task to the executor; that task runs dispatchPending through the CriticalSection's
 * run, which passes every EventContext from the store to the dispatcher with the value 1.
 */
package app.sync;

import events.EventContext;

import java.util.concurrent.Executor;

import locking.CriticalSection;
import persistence.EventStore;

public class SyncRunner {
  private final Executor executor;
  private final EventStore store;
  private final EventDispatcher dispatcher;
  private final CriticalSection clock;

  /**
   * Package-private, so outside app.sync a runner comes from SyncRunnerFactory.
   */
  SyncRunner(Executor executor, EventStore store, EventDispatcher dispatcher, CriticalSection clock) {
    this.executor = executor;
    this.store = store;
    this.dispatcher = dispatcher;
    this.clock = clock;
  }

  private Object dispatchPending() {
    for (EventContext ctx : store.getContexts()) {
      dispatcher.dispatch(ctx, 1);
    }
    return null;
  }

  private void scheduleDispatch() {
    this.clock.run(() -> this.dispatchPending());
  }

  public void start() {
    this.executor.execute(() -> this.scheduleDispatch());
  }
}
