// Stand-in for the event-transport library's dropped-event record; b_2 is its reason code.
package f2;

public class c_2 {
    public static class b_2 {
    }
}
