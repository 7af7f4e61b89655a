// Stand-in for the engine's sprite made from a region. Nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public class c_2 {
    public final j region;

    public c_2(j region) {
        this.region = region;
    }
}
