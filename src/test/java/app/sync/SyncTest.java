/*
 * Checks the sync wiring with hand-built doubles; proxy makes an interface whose every method
 * returns one fixed answer. The first test runs start on a collecting executor. It checks that
 * dispatching is deferred to one task, which sends each stored context once, in store order,
 * inside the critical section. The second test checks that every get reads the providers afresh.
 */
package app.sync;

import static org.junit.Assert.*;

import android.content.ContextWrapper;
import c2.p_2;
import config.SyncConfig;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import locking.CriticalSection;
import org.junit.Test;
import persistence.EventStore;
import persistence.EventStoreListener;
import resources.Resource;

public class SyncTest {
  static <T> T proxy(Class<T> type, Object answer) {
    // A null answer works only for methods that return objects or void; a primitive return type
    // would throw NullPointerException.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> answer));
  }

  @Test
  public void startDispatchesEveryStoredContextOnceOnTheExecutorInsideTheCriticalSection() {
    p_2 first = new p_2(), second = new p_2();
    List<Runnable> tasks = new ArrayList<>();
    List<String> log = new ArrayList<>();
    // A one-element array lets the lambdas set and read the flag, since captured locals must be
    // effectively final.
    boolean[] inside = {false};
    CriticalSection section = new CriticalSection() {
      public <T> T run(Supplier<T> block) {
        inside[0] = true;
        T result = block.get();
        inside[0] = false;
        return result;
      }
    };
    EventDispatcher dispatcher = (ctx, attempt) -> log.add((ctx == first ? "first" : ctx == second ? "second" : "other") + " " + attempt + " " + inside[0]);
    // Using tasks::add as the executor queues the work instead of running it, so start alone must
    // leave the log empty.
    SyncRunnerFactory.create(() -> tasks::add, () -> proxy(EventStore.class, List.of(first, second)), () -> dispatcher, () -> section).get().start();
    assertEquals(List.of(), log);
    assertEquals(1, tasks.size());
    tasks.get(0).run();
    assertEquals(List.of("first 1 true", "second 1 true"), log);
  }

  @Test
  public void getBuildsAServiceFromTheProvidersCurrentValues() {
    Object[] v = {new ContextWrapper(null), new SyncConfig() {}, proxy(EventStore.class, null), (EventDispatcher) (c, a) -> {},
        (java.util.concurrent.Executor) Runnable::run, proxy(CriticalSection.class, null), new Resource() {}, new Resource() {}, proxy(EventStoreListener.class, null)};
    ServiceFactory factory = ServiceFactory.create(() -> (ContextWrapper) v[0], () -> (SyncConfig) v[1], () -> (EventStore) v[2], () -> (EventDispatcher) v[3],
        () -> (java.util.concurrent.Executor) v[4], () -> (CriticalSection) v[5], () -> (Resource) v[6], () -> (Resource) v[7], () -> (EventStoreListener) v[8]);
    SyncService s = factory.get();
    Object[] got = {s.context, s.config, s.store, s.dispatcher, s.executor, s.clock, s.net, s.cache, s.queue};
    for (int i = 0; i < v.length; i++) assertSame(v[i], got[i]);
    v[2] = proxy(EventStore.class, null);
    // Replacing v[2] changes what the store provider returns, so the next get must use the new
    // store.
    assertSame(v[2], factory.get().store);
  }
}
