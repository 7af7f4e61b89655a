// Stand-in for the engine's GL texture: setting its filter does nothing, as nothing is rendered.
package com.badlogic.gdx.graphics;

public class b_2 {
    /** setFilter */
    public void I(f_2.b_2 minFilter, f_2.b_2 magFilter) {
    }

    /** dispose: nothing was uploaded, so nothing is freed */
    public void a() {
    }
}
