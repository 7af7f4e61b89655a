// Stand-in for the event-transport library's clock.
package resources;

public interface Resource {
}
