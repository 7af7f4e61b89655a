/*
 * SyncTest expects each stored context's first dispatch to carry attempt 1.
 */
package app.sync;

import events.EventContext;

/**
 * Dispatches the pending events of one context; attempt counts from 1.
 */
public interface EventDispatcher {
  void dispatch(EventContext context, int attempt);
}
