// Stand-in for the engine's texture: made from an image file, which must exist. Nothing is drawn.
package com.badlogic.gdx.graphics;

import r0.FileHandle;

public class f_2 extends com.badlogic.gdx.graphics.b_2 {
    /** TextureFilter */
    public enum b_2 { Linear }

    public f_2(FileHandle file) {
        file.readBytes();
    }

    /** getWidth */
    public int a0() {
        // Always 0; the engine gives the image width.
        return 0;
    }

    /** getHeight */
    public int X() {
        return 0;
    }
}
