// Stand-in for the engine's orthographic camera: a position; nothing is projected.
package com.badlogic.gdx.graphics;

import n1.o_2;

public class OrthographicCamera {
    public final o_2 position = new o_2();
    public final float[] combined = new float[16];

    public void setToOrtho(boolean yDown) {
    }

    /**
     * Leaves combined unset, unlike the engine.
     */
    public void update() {
    }
}
