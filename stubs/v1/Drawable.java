// Stand-in for the engine: something a widget can show; nothing is drawn.
package v1;

/**
 * The minimum-size setters do nothing here, while libGDX's drawables keep the value.
 */
public interface Drawable {
    /** setMinWidth */
    default void d(float minWidth) { }

    /** setMinHeight */
    default void n(float minHeight) { }
}
