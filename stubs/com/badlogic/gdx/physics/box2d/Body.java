// Stand-in for the engine's Box2D, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.FixtureDef;

import n1.n_2;

public class Body {
    final org.jbox2d.dynamics.Body b;

    Body(org.jbox2d.dynamics.Body b) {
        this.b = b;
    }

    /** createFixture */
    public Fixture a(q1.d_2 def) {
        FixtureDef d = new FixtureDef();
        d.shape = def.a.s;
        d.friction = def.b;
        d.restitution = def.c;
        d.density = def.d;
        d.filter.categoryBits = def.f.a & 0xFFFF;
        d.filter.maskBits = def.f.b & 0xFFFF;
        Fixture fixture = new Fixture(b.createFixture(d));
        fixture.f.setUserData(fixture);
        return fixture;
    }

    /** getMass */
    public float d() {
        return b.getMass();
    }

    /** getPosition, as a fresh vector */
    public n_2 e() {
        Vec2 p = b.getPosition();
        return new n_2(p.x, p.y);
    }

    /** setBullet (chosen over setFixedRotation: the paddle sets an angular damping right after, so it may turn) */
    public void j(boolean bullet) {
        b.setBullet(bullet);
    }

    /** setAngularDamping */
    public void k(float angularDamping) {
        b.setAngularDamping(angularDamping);
    }

    public void setTransform(float x, float y, float angle) {
        b.setTransform(new Vec2(x, y), angle);
    }

    public void setLinearVelocity(float x, float y) {
        b.setLinearVelocity(new Vec2(x, y));
    }

    public void setAngularVelocity(float omega) {
        b.setAngularVelocity(omega);
    }

    public n_2 getLinearVelocity() {
        // A new vector each call; the engine returns one it reuses.
        Vec2 v = b.getLinearVelocity();
        return new n_2(v.x, v.y);
    }
}
