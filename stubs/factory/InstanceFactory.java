// Stand-in for the injection library's factory: a provider that builds each value.
package factory;

public interface InstanceFactory<T> extends provider.ValueProvider<T> {
}
