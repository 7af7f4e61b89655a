// Stand-in for the event-transport library's transport context (c2.p_2 is the same type).
package events;

public class EventContext {
}
