// Stand-in for the engine's Box2D, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.physics.box2d.Joint;
import n1.n_2;

public class MouseJoint extends Joint {
    public MouseJoint(org.jbox2d.dynamics.joints.Joint j) {
        super(j);
    }

    /** setTarget */
    public void b(n_2 target) {
        ((org.jbox2d.dynamics.joints.MouseJoint) j).setTarget(new Vec2(target.l, target.m));
    }
}
