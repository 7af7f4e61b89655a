// Stand-in for the engine: an actor holding child actors (the engine's Group).
package s1;

import java.util.ArrayList;
import java.util.List;

public class Group extends b_2 {
    public final List<b_2> children = new ArrayList<>();

    /** addActor */
    public void v0(b_2 actor) {
        if (actor.parent != null) actor.parent.H0(actor);
        children.add(actor);
        actor.parent = this;
    }

    /** removeActor */
    public void H0(b_2 actor) { if (children.remove(actor)) actor.parent = null; }

    /** clearChildren: the group keeps its own listeners (and a table its background). */
    public void s1() {
        for (b_2 a : children) a.parent = null;
        children.clear();
    }
}
