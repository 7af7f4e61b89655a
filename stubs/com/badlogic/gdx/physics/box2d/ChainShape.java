// Stand-in for the engine's Box2D, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import n1.n_2;

public class ChainShape extends Shape {
    public ChainShape() {
        super(new org.jbox2d.collision.shapes.ChainShape());
    }

    /** createChain */
    public void m(n_2[] vertices) {
        Vec2[] v = new Vec2[vertices.length];
        for (int i = 0; i < v.length; i++) v[i] = new Vec2(vertices[i].l, vertices[i].m);
        ((org.jbox2d.collision.shapes.ChainShape) s).createChain(v, v.length);
    }
}
