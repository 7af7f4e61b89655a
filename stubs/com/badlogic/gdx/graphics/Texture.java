// Stand-in for the engine's texture name, used only for its filter constants.
package com.badlogic.gdx.graphics;

public class Texture {
    /**
     * Only Linear exists here.
     */
    public interface TextureFilter {
        f_2.b_2 Linear = f_2.b_2.Linear;
    }
}
