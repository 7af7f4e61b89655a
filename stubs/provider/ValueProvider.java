// Stand-in for the injection library's provider: javax.inject's Provider.
package provider;

public interface ValueProvider<T> extends javax.inject.Provider<T> {
}
