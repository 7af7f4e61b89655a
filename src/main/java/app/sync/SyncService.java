/*
 * Holds nine collaborators in package-private final fields and adds no behaviour. The fields are
 * set once by a constructor that only app.sync code can call. SyncTest reads every field back and
 * checks that it is the very object its provider returned.
 */
package app.sync;

import android.content.Context;

import config.SyncConfig;

import java.util.concurrent.Executor;

import locking.CriticalSection;
import persistence.EventStore;
import persistence.EventStoreListener;
import resources.Resource;

/**
 * The service ServiceFactory builds; it keeps the nine values it was built from.
 */
public class SyncService {
  final Context context;
  final SyncConfig config;
  final EventStore store;
  final EventDispatcher dispatcher;
  final Executor executor;
  final CriticalSection clock;
  final Resource net;
  final Resource cache;
  final EventStoreListener queue;

  SyncService(Context context, SyncConfig config, EventStore store, EventDispatcher dispatcher, Executor executor, CriticalSection clock, Resource net, Resource cache, EventStoreListener queue) {
    this.context = context;
    this.config = config;
    this.store = store;
    this.dispatcher = dispatcher;
    this.executor = executor;
    this.clock = clock;
    this.net = net;
    this.cache = cache;
    this.queue = queue;
  }
}
