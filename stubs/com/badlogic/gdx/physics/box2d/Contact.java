// Stand-in for the engine's Box2D, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.collision.WorldManifold;
import org.jbox2d.common.Vec2;

import n1.n_2;

/** Valid only inside the listener call, as jbox2d reuses its contacts. */
public class Contact {
    private final org.jbox2d.dynamics.contacts.Contact c;

    Contact(org.jbox2d.dynamics.contacts.Contact c) {
        this.c = c;
    }

    public Fixture getFixtureA() {
        return (Fixture) c.getFixtureA().getUserData();
    }

    public Fixture getFixtureB() {
        return (Fixture) c.getFixtureB().getUserData();
    }

    /** The first manifold point, or the midpoint of the two bodies when there is none. */
    public n_2 getWorldPoint() {
        // The engine has no getWorldPoint; its Contact offers getWorldManifold instead.
        if (c.getManifold().pointCount > 0) {
            WorldManifold m = new WorldManifold();
            c.getWorldManifold(m);
            return new n_2(m.points[0].x, m.points[0].y);
        }
        Vec2 a = c.getFixtureA().getBody().getPosition(), b = c.getFixtureB().getBody().getPosition();
        return new n_2((a.x + b.x) / 2f, (a.y + b.y) / 2f);
    }
}
