// Stand-in for the event-transport library's client metrics.
package f2;

public class a_2 {
}
