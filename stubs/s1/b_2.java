// Stand-in for the engine: an actor of the scene tree (position, size, visibility, listeners); nothing is drawn.
package s1;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private final List<d_2> listeners = new ArrayList<>();
    private float x, y, width, height;
    private boolean visible = true;
    Group parent;
    h_2 stage;

    /** addListener */
    public boolean q(d_2 listener) { return listeners.add(listener); }

    /** setVisible: an invisible actor is not hit by a stage touch. */
    public void n0(boolean visible) { this.visible = visible; }

    public boolean isVisible() { return visible; }

    /** remove from the parent */
    public void b0() { if (parent != null) parent.H0(this); }

    /** setPosition, relative to the parent */
    public void i0(float x, float y) { this.x = x; this.y = y; }

    /** setSize: only an actor with a size is hit by a stage touch. */
    public void k0(float width, float height) { this.width = width; this.height = height; }

    public float E() { return x; }

    public float F() { return y; }

    public float O() { return width; }

    public float C() { return height; }

    /** preferred width: the size set, or 0 (no layout) */
    public float e() { return width; }

    /** preferred height */
    public float g() { return height; }

    /** draw */
    public void w(com.badlogic.gdx.graphics.g2d.h_2 batch, float parentAlpha) { }

    public Group getParent() { return parent; }

    public h_2 getStage() { return parent != null ? parent.getStage() : stage; }

    /** Delivers the event to this actor's listeners, then to those of its ancestors at firing time; true if one handled it. */
    public boolean fire(c_2 event) {
        // Every listener on the path runs and the result says whether any returned true, unlike
        // libGDX, which has a capture phase, stops on event.stop() and returns whether the event
        // was cancelled.
        List<b_2> path = new ArrayList<>();
        for (b_2 a = this; a != null; a = a.parent) path.add(a);
        boolean handled = false;
        for (b_2 a : path) {
            for (d_2 l : new ArrayList<>(a.listeners)) handled |= l.a(event);
        }
        return handled;
    }
}
