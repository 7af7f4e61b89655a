// Stand-in for the engine's Box2D, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

public class Fixture {
    final org.jbox2d.dynamics.Fixture f;
    private Object userData;

    Fixture(org.jbox2d.dynamics.Fixture f) {
        this.f = f;
    }

    /** setUserData */
    public void e(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }

    public boolean testPoint(float x, float y) {
        return f.testPoint(new Vec2(x, y));
    }

    /** getBody */
    public Body a() {
        return (Body) f.getBody().getUserData();
    }

    /** A copy of the category (a) and mask (b) bits. */
    public Filter getFilterData() {
        Filter filter = new Filter();
        filter.a = (short) f.getFilterData().categoryBits;
        filter.b = (short) f.getFilterData().maskBits;
        return filter;
    }
}
