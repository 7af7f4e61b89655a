// Stand-in for the loader library's binder base class that loaders.BaseBinder extends.
package g1;

public abstract class b_2 {
}
