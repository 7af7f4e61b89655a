// Stand-in for the engine: an input listener that routes a "touchDown" input event to i(...).
package s1;

public class g_2 implements d_2 {
    public boolean a(c_2 event) {
        // Passes zeros for coordinates, pointer and button, unlike libGDX, which gives the local
        // touch point.
        return event instanceof f_2 && event.toString().equals("touchDown") && i((f_2) event, 0, 0, 0, 0);
    }

    /** touchDown: not handled unless overridden. */
    public boolean i(f_2 event, float x, float y, int pointer, int button) { return false; }
}
