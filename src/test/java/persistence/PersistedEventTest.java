/*
 * Checks PersistedEvent's value equality: two instances are equal, with equal hashes, when id,
 * context and event all match, and unequal when any one differs. An instance also equals a k_2
 * whose b, c and d give the same event, id and context. A null context or event throws
 * NullPointerException with a message naming it.
 */
package persistence;

import static org.junit.Assert.*;

import c2.i_2;
import c2.p_2;
import org.junit.Test;

public class PersistedEventTest {
    final p_2 context = new p_2();
    final i_2 event = new i_2();

    @Test
    public void equalAndHashedByIdContextAndEvent() {
        PersistedEvent a = new PersistedEvent(7, context, event);
        assertEquals(new PersistedEvent(7, context, event), a);
        assertEquals(new PersistedEvent(7, context, event).hashCode(), a.hashCode());
        assertNotEquals(new PersistedEvent(8, context, event), a);
        assertNotEquals(new PersistedEvent(7, new p_2(), event), a);
        assertNotEquals(new PersistedEvent(7, context, new i_2()), a);
        assertEquals(a, new k_2() {
            public i_2 b() { return event; }
            public long c() { return 7; }
            public p_2 d() { return context; }
        });
    }

    @Test
    public void refusesANullContextOrEvent() {
        assertEquals("Null transportContext",
                assertThrows(NullPointerException.class, () -> new PersistedEvent(1, null, event)).getMessage());
        assertEquals("Null event",
                assertThrows(NullPointerException.class, () -> new PersistedEvent(1, context, null)).getMessage());
    }
}
