// Stand-in for the engine's screen utilities. Nothing is rendered.
package w1;

/**
 * clear does nothing here; libGDX's ScreenUtils.clear fills the screen with the colour.
 */
public class q_2 {
    /** clear */
    public static void a(float r, float g, float b, float a) {
    }
}
