/*
 * Immutable k_2 that pairs a numeric id with a transport context and an event. Both references are
 * checked at construction, and equality and hashing cover all three fields.
 */
package persistence;

import c2.i_2;
import c2.p_2;

import java.util.Objects;

import persistence.k_2;

final class PersistedEvent extends k_2 {
    private final long id;
    private final p_2 transportContext;
    private final i_2 event;

    /**
     * Any long is accepted as id; a null context or event throws NullPointerException carrying the
     * given message.
     */
    PersistedEvent(long id, p_2 transportContext, i_2 event) {
        this.id = id;
        Objects.requireNonNull(transportContext, "Null transportContext");
        this.transportContext = transportContext;
        Objects.requireNonNull(event, "Null event");
        this.event = event;
    }

    @Override
    public i_2 b() {
        return event;
    }

    @Override
    public long c() {
        return id;
    }

    @Override
    public p_2 d() {
        return transportContext;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through c, d and b, so an instance of another k_2 subclass with the same values
        // counts as equal.
        if (o instanceof k_2) {
            k_2 other = (k_2) o;
            return id == other.c() && transportContext.equals(other.d()) && event.equals(other.b());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the id's two 32-bit halves together, then mixes in the context and event hashes
        // with multiplier 1000003.
        int hash = (((int) (id ^ id >>> 32) ^ 1000003) * 1000003 ^ transportContext.hashCode()) * 1000003;
        return event.hashCode() ^ hash;
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + id + ", transportContext=" + transportContext + ", event=" + event + "}";
    }
}
