/*
 * Closeable store of events grouped by transport context, covering persisting, loading, deleting,
 * marking sent, counting and recording each context's next call time.
 */
package persistence;

import c2.i_2;
import c2.p_2;

import java.io.Closeable;

import persistence.k_2;

public interface EventStore extends Closeable {
    k_2 persist(p_2 transportContext, i_2 event);

    Iterable<k_2> loadEvents(p_2 transportContext);

    Iterable<p_2> getContexts();

    void deleteEvents(Iterable<k_2> eventInfos);

    long getNextCallTime(p_2 transportContext);

    boolean hasEvents(p_2 transportContext);

    int getCount();

    void markSent(Iterable<k_2> events);

    void recordNextCallTime(p_2 transportContext, long milliseconds);
}
