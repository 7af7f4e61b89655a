// Stand-in for the injection library's factory: a provider that builds each value.
package e2;

public interface b_2<T> extends d6.a_2<T> {
}
