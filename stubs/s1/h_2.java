// Stand-in for the engine: the stage, a root group of actors and an input processor; nothing is drawn.
package s1;

import n1.o_2;
import viewport.BaseViewport;

/**
 * Touch down and up: the screen point goes through the viewport (if one is set) and the event
 * is fired (bubbling) at the deepest visible actor whose bounds, from i0 position and k0 size,
 * hold the point; later children lie on top. Returns whether a listener handled it.
 */
public class h_2 implements app.scene.Scene, r0.n_2 {
    private final Group root = new Group();
    private BaseViewport viewport;

    { root.stage = this; }

    public Group getRoot() { return root; }

    /** setViewport */
    public void s0(BaseViewport viewport) { this.viewport = viewport; }

    /** addActor */
    public void T(b_2 actor) { root.v0(actor); }

    /** act */
    public void Q() { }

    /** draw */
    public void b0() { }

    public boolean k(int screenX, int screenY, int pointer, int button) { return touch(screenX, screenY, "touchDown"); }

    /**
     * Hit-tests again on release, unlike libGDX, which sends touch up to the listeners that got
     * the touch down.
     */
    public boolean n(int screenX, int screenY, int pointer, int button) { return touch(screenX, screenY, "touchUp"); }

    private boolean touch(int screenX, int screenY, String type) {
        o_2 p = new o_2().l(screenX, screenY, 0);
        if (viewport != null) viewport.o(p);
        b_2 target = hit(root, p.l, p.m);
        return target != null && target.fire(new f_2(type));
    }

    private static b_2 hit(b_2 actor, float x, float y) {
        if (!actor.isVisible()) return null;
        if (actor instanceof Group) {
            java.util.List<b_2> children = ((Group) actor).children;
            for (int i = children.size() - 1; i >= 0; i--) {
                b_2 c = children.get(i), h = hit(c, x - c.E(), y - c.F());
                if (h != null) return h;
            }
        }
        return x >= 0 && y >= 0 && x < actor.O() && y < actor.C() ? actor : null;
    }

    /**
     * Drags, moves, scrolls and keys are never handled here, unlike libGDX's stage, which fires
     * them at actors.
     */
    public boolean y(int screenX, int screenY, int pointer) { return false; }

    public boolean m(int screenX, int screenY) { return false; }

    public boolean w(int screenX, int screenY, int pointer, int button) { return false; }

    public boolean x(float amountX, float amountY) { return false; }

    public boolean t(char character) { return false; }

    public boolean I(int keycode) { return false; }

    public boolean L(int keycode) { return false; }
}
