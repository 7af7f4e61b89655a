// Stand-in for the engine's FreeType font generator: the font file must exist; the fonts it makes draw nothing.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.f_2;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.j;

import r0.FileHandle;

public class FreeTypeFontGenerator {
    private final f_2 texture;

    public FreeTypeFontGenerator(FileHandle file) {
        texture = new f_2(file);
    }

    /**
     * The parameter is ignored; every font shares one region named "font".
     */
    public BitmapFont generateFont(FreeTypeFontParameter parameter) {
        return new BitmapFont(new j("font", texture));
    }

    /** The font file was read when the generator was made, so nothing is left open. */
    public void dispose() {
    }

    public static class FreeTypeFontParameter {
        /** size */
        public int a;
        /** borderWidth */
        public float g;
        /** borderColor */
        public Color h;
    }
}
