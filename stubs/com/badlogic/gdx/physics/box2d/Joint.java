// Stand-in for the engine's Box2D, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Joint {
    protected final org.jbox2d.dynamics.joints.Joint j;

    protected Joint(org.jbox2d.dynamics.joints.Joint j) {
        this.j = j;
    }
}
