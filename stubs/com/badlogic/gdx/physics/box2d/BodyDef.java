// Stand-in for the engine's Box2D, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import n1.n_2;

public class BodyDef {
    public enum BodyType { StaticBody, DynamicBody }

    public BodyType type = BodyType.StaticBody;
    /** position */
    public final n_2 b = new n_2();
    /** fixedRotation */
    public boolean j;
}
