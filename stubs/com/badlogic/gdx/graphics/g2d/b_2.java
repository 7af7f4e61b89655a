// Stand-in for the engine's glyph layout: the text's width (d) and height (e) stay 0, as nothing is measured.
package com.badlogic.gdx.graphics.g2d;

public class b_2 {
    public float d;
    public float e;

    /** setText */
    public void h(BitmapFont font, String text) {
    }
}
