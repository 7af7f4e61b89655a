// Stand-in for the engine's input processor: touch, key and scroll events; true = handled.
package r0;

public interface n_2 {
    /** touch down */
    boolean k(int screenX, int screenY, int pointer, int button);

    /** touch up */
    boolean n(int screenX, int screenY, int pointer, int button);

    /** touch dragged */
    boolean y(int screenX, int screenY, int pointer);

    /** mouse moved */
    boolean m(int screenX, int screenY);

    /** touch cancelled */
    boolean w(int screenX, int screenY, int pointer, int button);

    /** scrolled */
    boolean x(float amountX, float amountY);

    /** key typed */
    boolean t(char character);

    /** key down */
    boolean I(int keycode);

    /** key up */
    boolean L(int keycode);
}
