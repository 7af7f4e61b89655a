// Stand-in for the engine's Box2D, handing on to jbox2d.
package q1;

import com.badlogic.gdx.physics.box2d.Fixture;

/** QueryCallback */
public interface f_2 {
    /** reportFixture: true to go on, false to stop */
    boolean a(Fixture fixture);
}
