// Stand-in for the engine's Box2D, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.MouseJointDef;

import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import n1.n_2;

/** Each jbox2d body and fixture carries its stand-in as user data. */
public class World {
    final org.jbox2d.dynamics.World w;

    public World(n_2 gravity, boolean doSleep) {
        w = new org.jbox2d.dynamics.World(new Vec2(gravity.l, gravity.m));
        w.setAllowSleep(doSleep);
    }

    /** setContactListener */
    public void y(ContactListener listener) {
        w.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            // A new Contact wraps each call, while the engine reuses one object.
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) { listener.beginContact(new Contact(c)); }
            public void endContact(org.jbox2d.dynamics.contacts.Contact c) { listener.endContact(new Contact(c)); }
            // preSolve and postSolve never reach the listener, unlike the engine.
            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) { }
            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) { }
        });
    }

    /** step */
    public void I(float timeStep, int velocityIterations, int positionIterations) {
        w.step(timeStep, velocityIterations, positionIterations);
    }

    /** clearForces */
    public void m() {
        w.clearForces();
    }

    /** dispose: jbox2d holds no native memory, so nothing is freed */
    public void a() {
    }

    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = def.type == BodyDef.BodyType.DynamicBody
                ? org.jbox2d.dynamics.BodyType.DYNAMIC : org.jbox2d.dynamics.BodyType.STATIC;
        d.position.set(def.b.l, def.b.m);
        d.fixedRotation = def.j;
        Body body = new Body(w.createBody(d));
        body.b.setUserData(body);
        return body;
    }

    /** createJoint (only mouse joints are made) */
    public Joint t(r1.e_2 def) {
        MouseJointDef d = new MouseJointDef();
        d.bodyA = def.b.b;
        d.bodyB = def.c.b;
        d.collideConnected = def.d;
        d.target.set(def.e.l, def.e.m);
        d.maxForce = def.f;
        d.frequencyHz = def.g;
        d.dampingRatio = def.h;
        return new MouseJoint(w.createJoint(d));
    }

    public void destroyJoint(Joint joint) {
        w.destroyJoint(joint.j);
    }

    /** queryAABB */
    public void k(q1.f_2 callback, float lowerX, float lowerY, float upperX, float upperY) {
        w.queryAABB(f -> callback.a((Fixture) f.getUserData()),
                new AABB(new Vec2(lowerX, lowerY), new Vec2(upperX, upperY)));
    }
}
