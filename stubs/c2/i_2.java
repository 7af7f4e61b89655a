// Stand-in for the event-transport library's event.
package c2;

public class i_2 {
}
