// Stand-in for the engine's Box2D, handing on to jbox2d.
package com.badlogic.gdx.physics.box2d;

/**
 * No groupIndex, unlike the engine.
 */
public class Filter {
    /** categoryBits */
    public short a = 1;
    /** maskBits */
    public short b = -1;
}
