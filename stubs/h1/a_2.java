// Stand-in for the loader library's result type that loaders.BaseBinder binds.
package h1;

public interface a_2<D> {
}
