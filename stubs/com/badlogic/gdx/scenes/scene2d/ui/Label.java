// Stand-in for the engine: a text label; keeps its text, nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends s1.b_2 {
    private String text;

    public Label(CharSequence text, LabelStyle style) { H0(text); }

    /** setText */
    public void H0(CharSequence text) { this.text = String.valueOf(text); }

    /**
     * Returns a String; the engine returns a StringBuilder.
     */
    public String getText() { return text; }

    /** setAlignment */
    public void B0(int align) { }

    /** setFontScale */
    public void F0(float scale) { }

    public static class LabelStyle {
        public LabelStyle(BitmapFont font, Color fontColor) { }
    }
}
