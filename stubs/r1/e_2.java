// Stand-in for the engine's Box2D, handing on to jbox2d.
package r1;

import com.badlogic.gdx.physics.box2d.Body;

import n1.n_2;

/** MouseJointDef (a, the joint type, is never set by the code and is left out). */
public class e_2 {
    /** bodyA */
    public Body b;
    /** bodyB */
    public Body c;
    /** collideConnected */
    public boolean d;
    /** target */
    public final n_2 e = new n_2();
    /** maxForce */
    public float f;
    /** frequencyHz */
    public float g = 5f;
    /** dampingRatio */
    public float h = 0.7f;
}
