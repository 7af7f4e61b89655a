// Stand-in for the engine's Box2D, handing on to jbox2d.
package q1;

import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Shape;

/**
 * FixtureDef. Fields follow the engine's declaration order (shape, friction, restitution, density,
 * filter), so c is the restitution and d the density, although the project's variables say the
 * opposite (engine-map 8.6).
 */
public class d_2 {
    /** shape */
    public Shape a;
    /** friction */
    public float b = 0.2f;
    /** restitution */
    public float c;
    /** density */
    public float d;
    /** filter */
    public final Filter f = new Filter();
}
