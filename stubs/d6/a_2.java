// Stand-in for the injection library's provider: javax.inject's Provider.
package d6;

public interface a_2<T> extends javax.inject.Provider<T> {
}
