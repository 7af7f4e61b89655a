// Stand-in for the engine's bitmap font. Nothing is rendered.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class BitmapFont {
    /**
     * The only state kept; setColor stores nothing, unlike the engine.
     */
    private final j region;

    public BitmapFont(j region) {
        this.region = region;
    }

    /** getRegion */
    public j x() {
        return region;
    }

    /** dispose */
    public void a() {
    }

    /** setColor */
    public void r(Color color) {
    }

    public void m(h_2 batch, b_2 layout, float x, float y) {
    }

    public void k(h_2 batch, String text, float x, float y) {
    }
}
