// Stand-in for the event-transport library's backend registry.
package config;

public interface SyncConfig {
}
