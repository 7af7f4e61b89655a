// Stand-in for the event-transport library's abstract persisted event (PersistedEvent implements it).
package persistence;

import c2.i_2;
import c2.p_2;

public abstract class k_2 {
    public abstract i_2 b();

    public abstract long c();

    public abstract p_2 d();
}
