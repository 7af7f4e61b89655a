// Stand-in for the engine: an event listener; a() returns true when it handled the event.
package s1;

public interface d_2 {
    boolean a(c_2 event);
}
