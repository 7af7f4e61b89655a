// Stand-in for the event-transport library's schema manager; o is the schema version.
package persistence;

public class t0_2 {
    static final int o = 1;
}
