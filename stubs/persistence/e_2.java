// Stand-in for the event-transport library's event store configuration; a is the default one.
package persistence;

public class e_2 {
    static final e_2 a = new e_2();
}
