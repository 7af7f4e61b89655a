// Stand-in for the event-transport library's transport context; events.EventContext is the same type.
package c2;

public class p_2 extends events.EventContext {
}
